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
        // hashCode is still the generated one over both fields, so two items equal here can hash
        // differently when isItemSelected differs.
        return other is SellerCommonDetailsTextWithEndImageItem && textValue == other.textValue
    }
}
