/*
 * Holds optional string fields carried as one JSON object. Every field defaults to null, so a JSON
 * object that lacks any key still yields a Targeting. The sku property uses the JSON key "SKU".
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use TargetingJsonAdapter rather than reflection, so any
 * property added or renamed here must be changed there too.
 */
@JsonClass(generateAdapter = true)
data class Targeting (
    val env: String? = null,
    val ivt: String? = null,
    val pType: String? = null,
    val login: String? = null,
    val s2s: String? = null,
    val wmppid: String? = null,
    val usrTax: String? = null,
    val cid: String? = null,
    val categoryId: String? = null,
    val wmsid: String? = null,
    val storeId: String? = null,
    val framework: String? = null,
    @Json(name = "SKU") val sku: String? = null,
    val prodName: String? = null,
    val brand: String? = null,
    val tile: String? = null,
    val xpa: String? = null,
    val vtc: String? = null,
    val vtcBucket: String? = null,
    val bstc: String? = null,
    val pUserId: String? = null,
    val ivtScore: String? = null,
    val location: String? = null,
    val search: String? = null,
    val istest: String? = null,
    val appid: String? = null,
    val stest: String? = null,
    val sessId: String? = null,
    val dedupeKey: String? = null
)
