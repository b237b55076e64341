package app.fulfillment.badge

import android.view.View
import seller.sections.TileEvent

/**
 * Groups the badge, primary-info and image binders with the rating and view-all actions. Each one
 * may be left null, which drops its event.
 */
interface ColorSource {
    val badge: ((ItemModel, View) -> Unit)?

    val primaryInfo: ((TileEvent, ItemModel) -> Unit)?

    val images: ((ItemModel) -> Unit)?

    val ratingAction: ((ItemModel, Double) -> Unit)?

    val viewAllAction: ((ItemModel) -> Unit)?
}
