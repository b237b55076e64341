/*
 * Selection sources for fulfillment, with UNKNOWN for unrecognised cases.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
enum class GlobalFulfillmentSelectionType {
    LS_SELECTED,
    DEFAULTED,
    CUSTOMER_SELECTED,
    CUSTOMER_CONVERTED,
    UNKNOWN
}
