package com.miroro.glass.seller.item.ui.inventory.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * API response containing the Sellers FC details.
 */
@Parcelize
data class SellerItemFulfillmentCentersDataModel(
    val fulfillmentCenters: MutableList<FulfillmentCenter> = mutableListOf()
) :
    Parcelable
