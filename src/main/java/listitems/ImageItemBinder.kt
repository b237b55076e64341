package listitems

import android.view.View
import app.bindings.views.TextWithImageItemBinding
import app.listeners.setDebouncedClickListener
import app.ui.click2.TextWithImageItemBinder
import ui.binding2.BindingViewHolder
import app.ui.click2.SellerCommonDetailsImageItem as ImageItem

/**
 * Binds an image row (image and title, as TextWithImageItemBinder does); a row that carries a web
 * link opens it through the item's itemUrl action when tapped.
 */
object ImageItemBinder :
    Function3<BindingViewHolder<ImageItem, TextWithImageItemBinding>, TextWithImageItemBinding, ImageItem, Unit> {
    private val imageBinder = TextWithImageItemBinder(null)

    override fun invoke(
        holder: BindingViewHolder<ImageItem, TextWithImageItemBinding>,
        binding: TextWithImageItemBinding,
        item: ImageItem
    ) {
        imageBinder.invoke(holder, binding, item)
        if (item.hasWebLink) {
            binding.root.setDebouncedClickListener(View.OnClickListener { item.itemUrl() })
        }
    }
}
