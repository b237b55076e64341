/*
 * Carries a seller's name, id, type, pro-seller flag and ship option groups. Only catalogSellerId
 * is optional and defaults to null when absent from JSON.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.SellerType
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SellerGroup (
    val name: String,
    val isProSeller: Boolean,
    val type: SellerType,
    val shipOptionGroups:
    List<ShipOptionGroup>,
    val id: String,
    val catalogSellerId: String? = null
) : Parcelable
