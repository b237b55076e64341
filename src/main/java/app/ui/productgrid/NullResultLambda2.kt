/*
 * A single shared function that returns null for any product item.
 */
package app.ui.productgrid

object NullResultLambda2 : (ProductItem) -> Any? {
    override fun invoke(tile: ProductItem): Any? {
        return null
    }
}
