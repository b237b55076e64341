/*
 * Each run calls the adapter's listener if one is set, otherwise nothing.
 */
package app.ui.productgrid

class LargeListLayoutReadyLambda(
    private val host: ComponentAdapter,
) : () -> Unit {
    override fun invoke() {
        host.listener?.invoke()
    }
}
