package app.ui.productgrid

import android.view.View

/**
 * Click handler for one tile position; it fetches the item at index only when
 * colorSource.secondary() returns non-null.
 */
class ProductTileActionLambda(
    private val host: ProductCarouselAdapter,
    private val index: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (host.colorSource?.secondary() != null) {
            host.itemAt(index)
        }
    }
}
