/*
 * Closed set of parcelable events, so an exhaustive when over SplitDeliveryEvent needs all four
 * cases. Each subclass uses @Parcelize, which generates its parcel code from the constructor
 * properties.
 */
package com.miroro.glass.cart.api.config

import android.os.Parcelable

import com.miroro.glass.ui.shared.ItemInfo

import kotlinx.parcelize.Parcelize

sealed class SplitDeliveryEvent {

    /**
     * Calling GotIt() with no argument sets dismiss to true.
     */
    @Parcelize
    data class GotIt(val dismiss: Boolean = true): SplitDeliveryEvent(), Parcelable

    @Parcelize
    data class ReplaceItem(
        val itemToReplace: ItemInfo? = null,
        val newItem: ItemInfo? = null,
    ): SplitDeliveryEvent(), Parcelable

    @Parcelize
    data class Dismiss(
        val changes: Map<String, PacRecommendationQuantityChange>,
        val itemToReplace: ItemInfo,
    ): SplitDeliveryEvent(), Parcelable

    @Parcelize
    data class ShipItemSeparately(
        val offerId: String = "",
        val quantity: Double = 0.0
    ): SplitDeliveryEvent(), Parcelable
}
