/*
 * Lists the condition values for a product type; the list defaults to null.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTypeDetails(val conditionValues: List<String>? = null)
