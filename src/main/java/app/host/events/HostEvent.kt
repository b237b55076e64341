/*
 * Analytics events for a host being added or removed; removal also carries its cause.
 */
package app.host.events

import app.outcome.AnalyticsEvent

sealed class HostEvent : AnalyticsEvent {
  data class AddHost(
    val hostId: String,
    val pageData: Any,
  ) : HostEvent()

  data class RemoveHost(
    val hostId: String,
    val pageData: Any,
    val cause: Any,
  ) : HostEvent()
}
