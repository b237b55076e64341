/*
 * Add-item response: payload is required, header defaults to Header() and status to an empty
 * string.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellerAddItemQueryResponse(
    val header: Header? = Header(),
    val payload: SellerAddItemPayload,
    val status: String? = ""
)
