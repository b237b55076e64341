/*
 * Parcelable holder for an item's identity, name, thumbnail, price, seller and availability
 * details plus an integer resource id, all passed across Android components.
 */
package com.miroro.glass.marketplace.api.shippingoptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShippingOptionsConfig(
    val itemId: String,
    val name: String,
    val thumbNailUrl: String,
    val price:String,
    val productId:String?,
    val onlineAvailability: String?,
    val offerId: String?,
    val sellerBadge: Boolean?,
    val sellerName:String?,
    val sellerId: String?,
    val resourceId: Int,
): Parcelable
