/*
 * Click handler for a large list product tile's view-all button that reports a view event to the
 * page tracker and then asks the item model for its data.
 */
package app.fulfillment.badge

import android.view.View
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import com.miroro.glass.ui.product.tile.LargeListProductTileView
import living.design.widget.Button
import notifications.NotificationExtrasSetter
import seller.sections.TileState

internal class LargeTileButtonBinder(
    val tileView: LargeListProductTileView,
    val model: TileState?,
    val viewModel: ItemModel
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Reading value on the lazy button forces its view lookup here; the event is named
        // primaryInfoViewAllButton, and the extras setter is built from the item model.
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            tileView.binding.primaryInfoViewAllButton.value as Button,
            "primaryInfoViewAllButton",
            NotificationExtrasSetter(viewModel, 2)
        )
        val isSecondary = model is TileState.Secondary
        viewModel.getData()
    }

}
