package com.miroro.glass.seller.common.shared.ui.commonitemdetailsview

import android.os.Parcelable
import candidate.Candidate
import kotlinx.parcelize.Parcelize

/**
 * Parcelize ignores the custom equals; both fields, including the selection flag, are parcelled.
 */
@Parcelize
data class SellerCommonDetailsTextWithEndImageItem(
    val textValue: String,
    var isItemSelected: Boolean
) : Candidate, Parcelable {
    // Equality only considers the text, not the selection state.
    override fun equals(other: Any?): Boolean {
        // hashCode below likewise uses only the text, so items equal here hash the same.
        return other is SellerCommonDetailsTextWithEndImageItem && textValue == other.textValue
    }

    override fun hashCode(): Int = textValue.hashCode()
}
