/*
 * A no-argument callback that holds its adapter and does nothing when run.
 */
package app.ui.productgrid

class BlankTileBindLambda(
    private val host: ComponentAdapter,
) : () -> Unit {
    override fun invoke() {
    }
}
