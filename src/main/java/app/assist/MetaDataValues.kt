/*
 * Holds one label and value pair; both default to empty.
 */
package app.assist

data class MetaDataValues(
    val label: String = "",
    val value: String = ""
)
