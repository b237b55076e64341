/*
 * Holds an optional code and text plus a group code and group text, all null by default.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ConditionV2(
    val code: Int? = null,
    val text: String? = null,
    val groupCode: Int? = null,
    val groupText: String? = null
)
