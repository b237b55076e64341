/*
 * Binds an image row with a title. The image loads from imageUrl once laid out, the title shows in
 * the text view, and a click callback on the whole row is optional.
 */
package app.ui.click2

import android.view.View
import app.listeners.setDebouncedClickListener
import app.seller.util.ImageLoaderUtils
import app.bindings.views.TextWithImageItemBinding
import app.tempo.reviews.FunctionClickListener
import kotlin.Function3
import ui.binding2.BindingViewHolder
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem

class TextWithImageItemBinder(val onItemClick: ((Int) -> Unit)?) :
    Function3<BindingViewHolder<ImageItem, TextWithImageItemBinding>, TextWithImageItemBinding, ImageItem, Unit> {
    override fun invoke(
        holder: BindingViewHolder<ImageItem, TextWithImageItemBinding>,
        binding: TextWithImageItemBinding,
        item: ImageItem
    ) {
        ImageLoaderUtils.loadImageWhenLaidOut(
            binding.imageView,
            item.imageUrl
        )
        // Visibility is set back to VISIBLE on every bind, whatever the layout set.
        binding.textView.apply {
            visibility = View.VISIBLE
            text = item.itemImageTitle
        }

        // The listener goes on the root view, and none is set when the callback is null.
        if (onItemClick != null) {
            binding.root.setDebouncedClickListener(FunctionClickListener(onItemClick, holder, 1))
        }
    }
}
