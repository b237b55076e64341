package selectionhelpers

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selection list of one field that has sub-selections, as Apollo's generated selections write
 * it: `listOf(CompiledField.Builder(...).selections(...).build())`.
 */
object FieldWithSelections {
    @JvmStatic
    fun build(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
        listOf(field.selections(selections).build())
}
