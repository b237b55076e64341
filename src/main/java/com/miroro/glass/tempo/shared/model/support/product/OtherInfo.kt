package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

/**
 * Other information of a badge group member: the minimum order quantity text.
 */
@JsonClass(generateAdapter = true)
data class OtherInfo(
    val moqText: String? = null,
)
