/*
 * Enumerates cart sales units; @Keep stops code shrinking from renaming or removing these
 * constants.
 */
package com.miroro.glass.cart.api.models

import androidx.annotation.Keep

@Keep
enum class CartSalesUnit {
    WEIGHT,
    EACH,
    EACH_WEIGHT,
    PACK_WEIGHT,
    UNKNOWN
}
