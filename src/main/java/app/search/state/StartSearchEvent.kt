/*
 * Search request; by default an empty value marked as user-initiated.
 */
package app.search.state

data class StartSearchEvent(
    val value: String = "",
    val isUserInitiatedSearch: Boolean = true
) {
}
