/*
 * Holds one event as a string, with data-class equality, copy and toString.
 */
package obvetro.send

data class WireEvent(
  val event: String,
)
