/*
 * Parcelable holder for a list of seller feed items and a total record count, defaulting to empty
 * and zero.
 */
package com.miroro.glass.seller.item.ui.feedList.model

import android.os.Parcelable
import com.miroro.glass.seller.item.model.SellerFeedItem
import java.util.ArrayList
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerFeedListResponse (
    val lineItems:List<SellerFeedItem> = ArrayList(),
    val totalRecords:Int = 0
): Parcelable
