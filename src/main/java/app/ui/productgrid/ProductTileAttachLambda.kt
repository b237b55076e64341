/*
 * Calls the carousel adapter's onReleased callback if it is set, otherwise nothing.
 */
package app.ui.productgrid

class ProductTileAttachLambda(
    private val host: ProductCarouselAdapter,
) : () -> Unit {
    override fun invoke() {
        host.onReleased?.invoke()
    }
}
