/*
 * A single shared no-argument callback with an empty invoke body.
 */
package app.ui.productgrid

object NoOpLoadingAction : () -> Unit {
    override fun invoke() {}
}
