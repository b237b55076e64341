/*
 * A no-argument callback that holds its carousel adapter and does nothing when run.
 */
package app.ui.productgrid

class ProductTileDetachLambda(
    private val host: ProductCarouselAdapter,
) : () -> Unit {
    override fun invoke() {
    }
}
