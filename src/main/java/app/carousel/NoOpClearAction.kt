/*
 * Clear action with no arguments that does nothing, usable as a default.
 */
package app.carousel

object NoOpClearAction : () -> Unit {
  override fun invoke() {}
}
