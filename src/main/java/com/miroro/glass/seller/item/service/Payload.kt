/*
 * One page of seller items with a total record count, both defaulted.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(
        val lineItems: List<SellerItem> = emptyList(),
        val totalRecords: Int = 0)
