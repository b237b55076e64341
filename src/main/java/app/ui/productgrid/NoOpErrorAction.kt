/*
 * A single shared no-argument callback that ignores every call it receives.
 */
package app.ui.productgrid

object NoOpErrorAction : () -> Unit {
    override fun invoke() {}
}
