/*
 * Fulfillment modes: shipping, pickup, delivery, or NONE for no mode.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
enum class GlobalFulfillmentIntent {
    SHIPPING,
    PICKUP,
    DELIVERY,
    NONE
}
