/*
 * Models the cart state a service returns as JSON, mapped to the named keys by a Moshi-generated
 * adapter; only storeId and items have no default, so every other key may be absent.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.cxocommon.domain.CheckoutableError

/**
 * Moshi skips hasPendingChange, so after parsing it is always false and becomes true only when set
 * in code, for example through copy(hasPendingChange = true); a missing checkoutableErrors key
 * becomes an empty list rather than null.
 */
@JsonClass(generateAdapter=true)
data class CartContext (
    @Json(name="storeId") val storeId: String,
    @Json(name="preferredStoreId") val preferredStoreId: String? = null,
    @Json(name="items") val items: List<Item>,
    @Json(name="shippingAddress") val shippingAddress: Address? = null,
    @Json(name="subTotal") val subTotal: String? = null,
    @Json(name="pickupStore") val pickupStore: PickupStore? = null,
    @Json(name="deliveryStore") val deliveryStore: DeliveryStoreDetails? = null,
    @Json(name="itemFulfillmentTypes") val itemFulfillmentTypes: List<ItemFulfillmentTypes>? = null,
    @Json(name="isDefaultStore") val isDefaultStore: Boolean? = null,
    @Json(name="isExplicitIntent") val isExplicitIntent: Boolean? = null,
    @Json(name="droneCapacityIndicator") val droneCapacityIndicator: DroneCapacityIndicator? = null,
    @Json(name="checkoutableErrors") val checkoutableErrors: List<CheckoutableError> = emptyList(),
    @Json(name="lastExecutedTimestamp") val lastExecutedTimestamp: Long? = null,
    @Json(name="locationAccuracyIntent") val locationAccuracyIntent: String? = null,
    @Json(ignore=true) val hasPendingChange: Boolean = false
)
