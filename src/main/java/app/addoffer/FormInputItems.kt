package app.addoffer

import com.miroro.glass.seller.item.ui.addOfferForm.model.FormInputType

// The form item that each input type wraps, read by the add-offer form as `item`.

val FormInputType.AlphaNumericInput.item get() = sellerFormTitleWithInputAlphaNumericItem

val FormInputType.DecimalInput.item get() = sellerFormTitleWithInputDecimalItem

val FormInputType.PriceInput.item get() = sellerFormTitleWithInputPriceItem

val FormInputType.SelectInput.item get() = sellerCommonFormTitleWithSelectItem
