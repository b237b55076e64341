package com.miroro.glass.tempo.shared.model.support.product.comparisonChart

import app.json.JsonClass

/**
 * Every property defaults, so an empty JSON object parses.
 */
@JsonClass(generateAdapter = true)
data class ComparisonChart(
    val sections: List<ComparisonChartSection>? = null
)
