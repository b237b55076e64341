/*
 * A single shared no-argument callback; running it has no effect.
 */
package app.ui.productgrid

object NoOpTertiaryAction : () -> Unit {
    override fun invoke() {}
}
