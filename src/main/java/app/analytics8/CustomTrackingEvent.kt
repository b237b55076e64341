/*
 * Holds a custom tracking event at a playback position, with equality and hashing over all three
 * fields.
 */
package app.analytics8

import hashing.HashCombiner

class CustomTrackingEvent(
  val positionMs: Long,
  val eventName: String,
  val customAttributeKey: String
) {

  override fun toString(): String {
    return "${StringBuilder(
      "CustomTrackingEvent(positionMs=${positionMs}, eventName=${eventName}, customAttributeKey="
    )}${customAttributeKey})"
  }

  override fun hashCode(): Int {
    // Mixes the position hash, the constant 31 and the event name through HashCombiner, then adds
    // the key's hash, so events equal under equals get equal hashes.
    return (HashCombiner.combine(31 * positionMs.hashCode(), 31, eventName) + customAttributeKey.hashCode())
  }

  /**
   * Compares the three fields in order and stops at the first mismatch.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomTrackingEvent) return false
    if (positionMs != other.positionMs) return false
    if (eventName != other.eventName) return false
    if (customAttributeKey != other.customAttributeKey) return false
    return true
  }
}
