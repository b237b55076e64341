/*
 * Reset action with no arguments that does nothing, usable as a default.
 */
package app.carousel

object NoOpResetAction : () -> Unit {
  override fun invoke() {}
}
