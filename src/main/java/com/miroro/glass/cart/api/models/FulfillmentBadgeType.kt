/*
 * Kinds of fulfillment badge; @Keep stops shrinking from renaming or removing these constants.
 */
package com.miroro.glass.cart.api.models

import androidx.annotation.Keep

@Keep
enum class FulfillmentBadgeType {
    AVAILABLE_DELIVERY,
    AVAILABLE_PICKUP,
    AVAILABLE_SHIPPING,
    DELIVERY_ONLY,
    INFERRED_PICKUP_DELIVERY_ONLY,
    INFERRED_SHIPPING_ONLY,
    PICKUP_DELIVERY_ONLY,
    PICKUP_ONLY,
    SHIPPING_ONLY,
    UNKNOWN
}
