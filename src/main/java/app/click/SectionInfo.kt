/*
 * Holds an optional section name and icon URL, both null by default.
 */
package app.click

data class SectionInfo(
    val name: String? = null,
    val iconUrl: String? = null
)
