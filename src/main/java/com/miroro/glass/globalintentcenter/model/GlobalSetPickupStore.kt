/*
 * Pickup store request holding type, store id and postal code strings.
 */
package com.miroro.glass.globalintentcenter.model

import androidx.annotation.Keep

@Keep
data class GlobalSetPickupStore(val type: String, val storeId: String, val postalCode: String)
