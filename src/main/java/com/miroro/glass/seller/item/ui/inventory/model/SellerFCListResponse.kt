package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * API response containing the seller's fulfillment center nodes.
 */
@Parcelize
data class SellerFCListResponse(
    val payload: List<NodesInfoPayload>? = emptyList()
) : Parcelable
