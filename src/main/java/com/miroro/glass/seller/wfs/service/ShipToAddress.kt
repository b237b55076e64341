/*
 * Data model holding one nullable fcName string, defaulting to null.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShipToAddress(
    val fcName: String? = null
)
