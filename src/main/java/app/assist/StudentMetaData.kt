/*
 * Lists the school options, empty by default.
 */
package app.assist

data class StudentMetaData(
    val schools: List<MetaDataValues> = listOf()
) : MetaData
