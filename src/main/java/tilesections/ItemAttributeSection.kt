package tilesections

import android.view.View
import com.miroro.glass.ui.product.tile.ProductTileContainer

/** Item attribute badges region of a product tile; see [TileSection]. */
class ItemAttributeSection : TileSection() {
    companion object {
        /**
         * Reads the container's shown tags as one group: their descriptions joined by ", ". A
         * container with no shown tag gets no description.
         */
        @JvmStatic
        fun applyContentDescription(container: ProductTileContainer) {
            val descriptions = container.tags
                .filter { it.visibility == View.VISIBLE }
                .mapNotNull { it.contentDescription?.toString()?.takeIf { text -> text.isNotBlank() } }
            container.viewContainer.contentDescription =
                if (descriptions.isEmpty()) null else descriptions.joinToString(", ")
        }
    }
}
