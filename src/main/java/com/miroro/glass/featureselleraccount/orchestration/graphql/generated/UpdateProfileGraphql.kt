/*
 * Describes one GraphQL mutation that sends an optional PersonalInfoInput as the variable named
 * data and gets back the profile picture URL and status. The client builds the request from id(),
 * document() and name(), and writes the variable with serializeVariables. It parses the reply into
 * Data through adapter() and rootField().
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter.UpdateProfileGraphql_ResponseAdapter
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.adapter.UpdateProfileGraphql_VariablesAdapter
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections.UpdateProfileGraphqlSelections
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PersonalInfoInput

/**
 * Leaving data at its default of Optional.Absent means no value was supplied, which is distinct
 * from Optional.Present(null).
 */
data class UpdateProfileGraphql(val data: Optional<PersonalInfoInput?> = Optional.Absent) : Mutation<UpdateProfileGraphql.Data>{
    data class Data(val update_myProfile_personalInfo: Update_myProfile_personalInfo?) : Mutation.Data
    data class Update_myProfile_personalInfo(val profilePictureURL: String?, val status: String?)

    companion object {
        const val OPERATION_ID: String = "992bba773ea1b2d3f2b771a1ba4d2fa9d7dd33c018ca43d929a8d8fcdce179df"
        /**
         * The ${'$'} sequence puts a literal dollar sign into the Kotlin string, so the text
         * carries the GraphQL variable $data instead of a template; the two selected fields match
         * the properties of Update_myProfile_personalInfo.
         */
        val OPERATION_DOCUMENT: String = "mutation updateProfileGraphql(${'$'}data: PersonalInfoInput) { update_myProfile_personalInfo(input: ${'$'}data) { profilePictureURL status } }"
        const val OPERATION_NAME: String = "updateProfileGraphql"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UpdateProfileGraphql_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's Mutation, with its child selections taken
     * from UpdateProfileGraphqlSelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Mutation.type
        ).selections(selections = UpdateProfileGraphqlSelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
            = UpdateProfileGraphql_VariablesAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = this)
}
