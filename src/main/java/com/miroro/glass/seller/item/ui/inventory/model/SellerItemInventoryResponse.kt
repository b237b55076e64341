package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * API response containing the inventory details.
 */
@Parcelize
data class SellerItemInventoryResponse(
    val inventories: List<Inventories> = emptyList()
) :
    Parcelable
