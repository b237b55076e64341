package selectionhelpers

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Builds the compiled selection of a field that takes one argument and has sub-selections, as
 * the generated selection objects declare their root fields.
 */
object FieldWithArguments {
  fun build(
    arguments: CompiledArgument.Builder,
    field: CompiledField.Builder,
    selections: List<CompiledSelection>,
  ): List<CompiledSelection> =
      listOf(field.arguments(listOf(arguments.build())).selections(selections).build())
}
