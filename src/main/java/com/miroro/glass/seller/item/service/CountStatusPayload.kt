/*
 * Holds a band label, item limit and current item count from JSON; each field is nullable and
 * defaults to null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountStatusPayload(
    val band: String? = null,
    val itemLimit: Int? = null,
    val currentItemCount: Int? = null
){
    // Same fields, with band taken last.
    constructor(itemLimit: Int?, currentItemCount: Int?, band: String?): this(band, itemLimit, currentItemCount)
}
