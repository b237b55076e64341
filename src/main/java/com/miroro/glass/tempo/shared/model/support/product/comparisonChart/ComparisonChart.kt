/*
 * Holds an optional list of comparison chart sections, defaulting to null.
 */
package com.miroro.glass.tempo.shared.model.support.product.comparisonChart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonChart(
    val sections: List<ComparisonChartSection>? = null
)
