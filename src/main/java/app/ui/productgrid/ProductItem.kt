package app.ui.productgrid

import android.graphics.drawable.Drawable
import app.fulfillment.badge.ItemModel

/**
 * A product tile as its controllers see it: the item that it shows, its position in its list and
 * the image that it shows.
 */
interface ProductItem {
    var tile: ItemModel?

    val index: Int

    /** The image that the tile shows now; null while none is loaded. */
    val thumbnailProvider: () -> Drawable?
}
