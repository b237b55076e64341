/*
 * Fulfillment methods that a sourcing selection can name, including an UNKNOWN constant.
 */
package com.miroro.glass.cart.api.models

import androidx.annotation.Keep

@Keep
enum class FulfillmentSourcingSelection {
    PICKUP,
    DELIVERY,
    SHIPPING,
    INSTALL,
    INSTORE_PICKUP,
    STORE_NO_RESERVATION,
    CURBSIDE_PICKUP,
    UNKNOWN
}
