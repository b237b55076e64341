/*
 * Kinds of item attributes; @Keep stops code shrinking from removing or renaming these constants.
 */
package com.miroro.glass.cart.api.models

import androidx.annotation.Keep

@Keep
enum class ItemAttributesType {
    TIRE_INSTALLATION,
    MEMBERSHIP,
    FLOWER,
    CAKES,
    UNKNOWN
}
