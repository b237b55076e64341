package com.miroro.glass.seller.wfs.ui.inventoryList.model

import android.os.Parcelable
import com.miroro.glass.seller.wfs.model.MideLorInventoryItem
import kotlinx.parcelize.Parcelize

/**
 * Model to represent WFS inventory fetch response
 */
@Parcelize
data class MideLorInventoryListResponse(

    /**
     * List of inventory line items
     */
    val lineItems: List<MideLorInventoryItem> = mutableListOf(),

    /**
     * Total records associated with inventory response
     */
    val totalRecords: Int = 0
) : Parcelable
