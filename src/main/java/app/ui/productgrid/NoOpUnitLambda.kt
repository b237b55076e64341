/*
 * A single shared no-argument callback that performs no work.
 */
package app.ui.productgrid

object NoOpUnitLambda : () -> Unit {
    override fun invoke() {}
}
