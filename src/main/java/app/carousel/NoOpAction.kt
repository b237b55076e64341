/*
 * Action with no arguments that does nothing, usable as a default.
 */
package app.carousel

object NoOpAction : () -> Unit {
  override fun invoke() {}
}
