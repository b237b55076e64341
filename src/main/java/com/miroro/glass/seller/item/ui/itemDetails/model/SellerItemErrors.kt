/*
 * Groups SellerItemError entries with a title, item id, feed-error flag and optional footnote as
 * one Parcelable.
 */
package com.miroro.glass.seller.item.ui.itemDetails.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Nullable itemId and isFeedError are null only if a caller passes null.
 */
@Parcelize
data class SellerItemErrors(

    val errors: List<SellerItemError> = emptyList(),

    val title: String = "",

    val itemId: String? = "",

    val isFeedError: Boolean? = false,

    val footerItem: SellerItemErrorFootNote? = null,

    ) : Parcelable
