package app.ui.productgrid

import android.view.View

/**
 * Click handler for one tile position; it fetches the item at index only when
 * colorSource.badge is set, and hands it the item with the clicked view.
 */
class ProductTileActionLambda(
    private val host: ProductCarouselAdapter,
    private val index: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val badge = host.colorSource?.badge
        if (badge != null) {
            badge.invoke(host.itemAt(index), view)
        }
    }
}
