/*
 * Lists the label and value options for the two program choices.
 */
package app.assist

data class AssistMetaData(
    val programs: List<MetaDataValues> = listOf(),
    val govtAssistPrograms: List<MetaDataValues> = listOf(),
) : MetaData
