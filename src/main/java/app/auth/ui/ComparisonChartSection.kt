/*
 * Holds an optional section title and an optional list of chart rows.
 */
package app.auth.ui

data class ComparisonChartSection(
    val sectionTitle: String?,
    val rows: List<ComparisonChartRowUIModel>?
)
