package navigation

import android.graphics.drawable.Drawable

/**
 * A single item of a horizontal navigation bar.
 *
 * @property image an item's icon image
 * @property title an item's name
 * @property isSelected whether an item is currently selected or not
 * @property metadata data carried along with the item
 * @property athAsset an item's call to action asset
 */
data class HorizontalNavigationItem<T>(
    val image: Drawable?,
    val title: CharSequence,
    val isSelected: Boolean,
    val metadata: T?,
    val athAsset: ActionAssetFragment?
)
