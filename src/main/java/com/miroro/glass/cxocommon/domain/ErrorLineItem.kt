/*
 * Parcelable, Moshi-serializable line item with an id, a product, a numeric quantity and two
 * quantity display strings; all properties are required.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ErrorLineItem(
    val id: String,
    val product: Product,
    val quantity: Double,
    val quantityLabel: String,
    val quantityString: String
) : Parcelable
