/*
 * Holds a related category and a collapsed flag, defaulting to null and false.
 */
package app.click

data class CollapseSectionClickInfo(
    val relatedCategory: String? = null,
    val isCollapsed: Boolean = false
)
