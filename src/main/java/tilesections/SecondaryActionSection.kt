package tilesections

import android.view.View
import app.analytics7.QuantityChangeCallback
import app.fulfillment.badge.ItemModel
import com.miroro.glass.ui.shared.tag.CustomTag
import living.design.widget.Button

/** Secondary action region of a product tile, with the tile's handler for a tap on the action. */
class SecondaryActionSection : TileSection() {
    var onSecondaryActionClick: ((ItemModel) -> Unit)? = null

    /**
     * Shows the action and its tag by [visible]; a tap hands [productTile] to
     * [onSecondaryActionClick]. [showAlternativeTitle] marks the action as the alternative one for
     * accessibility by taking the tag's description.
     */
    fun bind(
        productTile: ItemModel,
        showAlternativeTitle: Boolean,
        tag: CustomTag,
        action: Button,
        analytics: QuantityChangeCallback?
    ) {
        applyVisibility(tag)
        applyVisibility(action)
        action.contentDescription = if (showAlternativeTitle) tag.contentDescription else null
        action.setOnClickListener(
            if (visible) View.OnClickListener { onSecondaryActionClick?.invoke(productTile) } else null
        )
    }
}
