package com.miroro.glass.seller.item.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is optional so partial item records still parse. The status_change_desc map is
 * renamed from its snake_case key, and it is never null: a missing key yields an empty map;
 * availability is read from the wire's misspelled "availiability" key.
 */
@JsonClass(generateAdapter = true)
data class SellerItem(
    val itemId: String? = null,
    val image: String? = null,
    val productName: String? = null,
    val productBrand: String? = null,
    val price: Double? = null,
    val buyBoxPrice: Double? = null,
    val skuNumber: String? = null,
    val status: String? = null,
    val inventoryCount: Long? = null,
    val offerLifeCycleStatus: String? = null,
    val modifiedDtm: Long? = null,
    val gtin: String? = null,
    val upc: String? = null,
    val fulfilmentType: String? = null,
    val condition: String? = null,
    val wfsEligible: String? = null,
    val wfsEnabled: Boolean? = false,
    val offerCount: Int? = null,
    @Json(name = "availiability") val availability: String? = null,
    @Json(name = "status_change_desc") val statusChangeDesc: Map<String, String> = mutableMapOf(),
    val multiboxComponents: List<String>? = null)
