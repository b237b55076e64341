package compiledselections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Builds the selection list of a compiled field that has sub-selections.
 */
object FieldWithSelections {
    /** The one field that [builder] describes, with [selections] as its sub-selections. */
    @JvmStatic
    fun withSelections(builder: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
        listOf(builder.selections(selections).build())
}
