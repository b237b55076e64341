/*
 * Passes the select item's options and the field's view id to ctaSelectAction. FormInputsBinder
 * runs this action on taps of both the field and its icon.
 */
package app.seller.ui

import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerFormTitleWithSelectItem
import living.design.widget.textfield.TextField

class SelectItemClickAction(
    private val item: SellerFormTitleWithSelectItem,
    private val field: TextField
) : () -> Unit {
    override fun invoke() {
        item.ctaSelectAction.invoke(item.selectOptions, field.id)
    }
}
