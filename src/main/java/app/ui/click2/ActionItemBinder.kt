/*
 * Binds an image row with an optional web-link button. The image loads from imageUrl once the view
 * is laid out, the title goes into the text view, and the button shows only when hasWebLink is
 * set.
 */
package app.ui.click2

import android.view.View
import app.bindings.views.ActionItemBinding
import app.listeners.setDebouncedClickListener
import app.seller.util.ImageLoaderUtils
import kotlin.Function3
import ui.binding2.BindingViewHolder
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem

object ActionItemBinder : Function3<BindingViewHolder<ImageItem, ActionItemBinding>, ActionItemBinding, ImageItem, Unit> {
    override fun invoke(holder: BindingViewHolder<ImageItem, ActionItemBinding>, binding: ActionItemBinding, item: ImageItem) {
        ImageLoaderUtils.loadImageWhenLaidOut(
            binding.imageView,
            item.imageUrl
        )
        binding.textView.text = item.itemImageTitle

        // A hidden button still gets the link text, the tooltip and the listener, because only its
        // visibility depends on hasWebLink.
        binding.button.visibility = if (item.hasWebLink) View.VISIBLE else View.GONE
        binding.button.apply {
            text = item.webLink
            tooltipText = item.webLink
        }
        binding.button.setDebouncedClickListener(ActionClickListener(item))
    }
}
