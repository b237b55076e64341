package app.ui.productgrid

/**
 * Provider that ignores the tile and always returns null.
 */
object NullResultLambda3 : (ProductItem) -> Any? {
    override fun invoke(tile: ProductItem): Any? {
        return null
    }
}
