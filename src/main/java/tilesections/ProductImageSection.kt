package tilesections

import android.content.Context
import android.view.View
import android.widget.Space
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.product.tile.ProductImageContainerView
import imageloader.loadInto
import talnoto.TalnoToPresenter

/** Product image region of a product tile; see [TileSection]. */
class ProductImageSection : TileSection() {
    /**
     * Loads [imageUrl] into the container's image; without a url the image of an earlier product is
     * cleared. The overlay spacer (the room for badges laid over the image) shows only when
     * [canShowBadges]. [isGift] and the ad action change nothing in this region.
     */
    fun bindImage(
        context: Context,
        productTile: ItemModel,
        imageUrl: String?,
        imgContainer: ProductImageContainerView,
        isGift: Boolean,
        imgOverlaySpacer: Space?,
        adClickAction: TalnoToPresenter?,
        canShowBadges: Boolean
    ) {
        loadInto(imgContainer.imageView, imageUrl) {}
        imgOverlaySpacer?.visibility = if (canShowBadges) View.VISIBLE else View.GONE
    }
}
