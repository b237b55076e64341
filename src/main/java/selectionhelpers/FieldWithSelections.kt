package selectionhelpers

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Builds the compiled selection of a field without arguments that has sub-selections.
 */
object FieldWithSelections {
  fun build(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
      listOf(field.selections(selections).build())
}
