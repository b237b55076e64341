/*
 * Names a chart section and its attribute rows, both optional and defaulting to null.
 */
package com.miroro.glass.tempo.shared.model.support.product.comparisonChart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonChartSection(
    val sectionName: String? = null,
    val attributes: List<ComparisonChartSectionAttribute>? = null
)
