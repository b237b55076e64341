package app.auth.ui

/**
 * One attribute row of a [ComparisonChartSection]: its title, one value per compared product (in
 * product order; a missing value leaves the cell empty) and whether the row is highlighted.
 */
data class ComparisonChartRowUIModel(
    val title: String?,
    val values: List<String>?,
    val highlighted: Boolean = false,
)
