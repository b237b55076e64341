/*
 * Holds twenty nullable properties (strings, integer counts and a list of strings), each
 * defaulting to null, so a Feed can be built from any subset of JSON keys.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feed(
    val feedId: String? = null,
    val feedType: String? = null,
    val itemsReceived: Int? = null,
    val itemsSucceeded: Int? = null,
    val itemsFailed: Int? = null,
    val itemsProcessing: Int? = null,
    val feedStatus: String? = null,
    val feedDate: String? = null,
    val modifiedDtm: String? = null,
    val batchId: String? = null,
    val fileName: String? = null,
    val itemDataErrorCount: Int? = null,
    val itemSystemErrorCount: Int? = null,
    val itemTimeoutErrorCount: Int? = null,
    val itemsInReviewCount: Int? = null,
    val channelType: String? = null,
    val orgId: String? = null,
    val partnerId: String? = null,
    val version: String? = null,
    val markets: List<String?>? = null,
)
