/*
 * Binds a selectable text row, where the end image shows only for a selected item. For a selected
 * item the content description joins the text with the seller_common_selected_text_from_back
 * string, so "Small" is spoken with that string after it. The callback comes in through the
 * constructor, so one binder instance wires every row it binds or none of them.
 */
package app.ui.click2

import strings.AccessibilityStringHelper
import android.view.View
import app.bindings.views.TextWithEndImageItemBinding
import app.listeners.setDebouncedClickListener
import app.styledtext.StringsHelper
import com.miroro.glass.seller.common.shared.ui.commonitemdetailsview.SellerCommonDetailsTextWithEndImageItem
import kotlin.Function3
import ui.binding2.BindingViewHolder

class TextWithEndImageItemBinder(val onEndImageClick: ((Int) -> Unit)?) :
    Function3<BindingViewHolder<SellerCommonDetailsTextWithEndImageItem, TextWithEndImageItemBinding>, TextWithEndImageItemBinding, SellerCommonDetailsTextWithEndImageItem, Unit> {
    override fun invoke(
        holder: BindingViewHolder<SellerCommonDetailsTextWithEndImageItem, TextWithEndImageItemBinding>,
        binding: TextWithEndImageItemBinding,
        item: SellerCommonDetailsTextWithEndImageItem
    ) {
        binding.textView.apply {
            text = item.textValue
            contentDescription = if (item.isItemSelected) AccessibilityStringHelper.concat(item.textValue, StringsHelper.getString(R.string.seller_common_selected_text_from_back)) else item.textValue
        }
        binding.imageView.visibility = if (item.isItemSelected) View.VISIBLE else View.GONE
        // With no callback no listener is set. A non-null callback is wrapped together with the
        // holder in IndexClickListener on clickTarget.
        if (onEndImageClick != null) {
            binding.clickTarget.setDebouncedClickListener(IndexClickListener(onEndImageClick, holder))
        }
    }
}
