/*
 * Describes one chart attribute: identifier, label, data type, highlight flag and string values,
 * all nullable.
 */
package com.miroro.glass.tempo.shared.model.support.product.comparisonChart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonChartSectionAttribute(
    val attrId: String? = null,
    val displayName: String? = null,
    val dataType: String? = null,
    val highlight: Boolean? = null,
    val value: List<String>? = null
)
