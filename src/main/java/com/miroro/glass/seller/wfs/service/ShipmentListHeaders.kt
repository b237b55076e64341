/*
 * Data model holding the nullable totalCount; unlike the other models here, it has no default.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShipmentListHeaders(
    val totalCount: Int?
)
