/*
 * Immutable value with four optional strings and two flags that default to false. It is Parcelable
 * on Android and mapped to JSON by the Moshi adapter that @JsonClass generates.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PriceDisplayCodes(
    val unitOfMeasure: String? = null,
    val priceDisplayCondition: String? = null,
    val pricePerUnitUom: String? = null,
    val unitPriceDisplayCondition: String? = null,
    val finalCostByWeight: Boolean = false,
    val isB2BPrice: Boolean = false
) : Parcelable
