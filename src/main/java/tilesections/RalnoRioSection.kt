package tilesections

import com.miroro.glass.ui.product.tile.FulfillmentBadgeContainerView

/** Fulfillment badges region of a product tile; see [TileSection]. */
class RalnoRioSection : TileSection() {
    /** A hidden region drops the badges of an earlier product; [isRedesigned] styles nothing here. */
    fun bind(container: FulfillmentBadgeContainerView, isRedesigned: Boolean) {
        if (!visible) {
            container.setBadges(emptyList())
        }
        applyVisibility(container)
    }
}
