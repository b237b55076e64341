package app.ui.productgrid

/**
 * Shared no-argument callback that does nothing when invoked.
 */
object NoOpUnitLambda2 : () -> Unit {
    override fun invoke() {}
}
