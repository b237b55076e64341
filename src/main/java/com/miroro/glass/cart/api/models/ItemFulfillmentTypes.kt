/*
 * Fulfillment type constants for items, which @Keep protects from being removed or renamed during
 * code shrinking.
 */
package com.miroro.glass.cart.api.models

import androidx.annotation.Keep

@Keep
enum class ItemFulfillmentTypes(){
    LIQUOR_BOX,
    GARDEN_CENTER_PICKUP,
    DELIVERY_PHARMACY_INSTORE,
    UNKNOWN
}
