package app.ui.productgrid

/**
 * Shared no-argument callback that does nothing when invoked.
 */
object NoOpUnitLambda5 : () -> Unit {
    override fun invoke() {}
}
