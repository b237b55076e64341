/*
 * A Parcelable record of an offer: its id, quantity and group type, plus an optional price and
 * line item id.
 */
package com.miroro.glass.ui.shared

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class AssociationOffer(
    val offerId: String,
    val quantity: Double,
    val groupType: String,
    val price: Double?,
    val lineItemId: String?,
) : Parcelable
