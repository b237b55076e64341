/*
 * A single shared no-argument callback whose invoke does nothing.
 */
package app.ui.productgrid

object NoOpEmptyAction : () -> Unit {
    override fun invoke() {}
}
