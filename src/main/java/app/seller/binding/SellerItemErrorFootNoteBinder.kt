/*
 * Binds an error footnote by showing the label and setting its text from the footnote's note; the
 * holder argument is not read.
 */
package app.seller.binding

import android.view.View
import app.ui.binding.TextLayoutBinding
import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrorFootNote
import ui.binding2.BindingViewHolder

/**
 * Binder for Seller item details error footnotes
 */
object SellerItemErrorFootNoteBinder :
    (BindingViewHolder<SellerItemErrorFootNote, TextLayoutBinding>, TextLayoutBinding, SellerItemErrorFootNote) -> Unit {
    override fun invoke(
        holder: BindingViewHolder<SellerItemErrorFootNote, TextLayoutBinding>,
        binding: TextLayoutBinding,
        data: SellerItemErrorFootNote,
    ) {
        // Visibility is set on each bind instead of relying on the inflated default.
        binding.label.visibility = View.VISIBLE
        binding.label.text = data.note
    }
}
