package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * API response containing the inventory details.
 */
@Parcelize
data class SellerItemUpdateInventoryResponse(
    val inventories: List<Inventory>
) : Parcelable
