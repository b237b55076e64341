package selectionhelpers

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * The selection list of one field that takes one argument and has sub-selections, as Apollo's
 * generated selections write it:
 * `listOf(CompiledField.Builder(...).arguments(listOf(CompiledArgument.Builder(...).build())).selections(...).build())`.
 */
object FieldWithArguments {
    @JvmStatic
    fun build(
        argument: CompiledArgument.Builder,
        field: CompiledField.Builder,
        selections: List<CompiledSelection>
    ): List<CompiledSelection> =
        listOf(field.arguments(listOf(argument.build())).selections(selections).build())
}
