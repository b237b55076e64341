/*
 * Describes one GraphQL mutation that asks the server, under linkout, to generate a token from a
 * required input, answering with a redirect URL, error codes, or both. The client writes the input
 * with serializeVariables, sends the document text or its id, and parses the reply through
 * adapter() into the nested Data, Linkout, Generate chain. rootField links that parse to the
 * selections in LinkoutGenerateSelections.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.LinkoutGenerate_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.LinkoutGenerate_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.LinkoutGenerateSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenInput

data class LinkoutGenerate(
    val `input`: GenerateLinkoutTokenInput,
) : Mutation<LinkoutGenerate.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The root is a field named data of the schema's Mutation type, carrying the same selections
     * the document text asks for.
     */
    override fun rootField(): CompiledField {
      return CompiledField.Builder(
        name = "data", 
        type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
      ).selections(LinkoutGenerateSelections.__root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = LinkoutGenerate_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<LinkoutGenerate.Data> = LinkoutGenerate_ResponseAdapter.Data.obj()

    data class Data(
        val linkout: Linkout,
    ) : Mutation.Data

    data class Linkout(
        val generate: Generate,
    )

    /**
     * Errors is a non-null list that may be empty, and result is nullable, so callers check both
     * rather than assume one excludes the other.
     */
    data class Generate(
        val errors: List<Error>,
        val result: Result?,
    )

    /**
     * Code is always present while message may be null, so handling should branch on code.
     */
    data class Error(
        val code: GenerateLinkoutTokenErrorCode,
        val message: String?,
    )

    data class Result(
        val redirectUrl: String,
    )

    companion object {
        const val OPERATION_ID: String = "30e6af3c1a37a7adcb58c78637df5d3d277cfab35a8d9a05a61c1c76e5089588"

        /**
         * The escaped dollar keeps $input a GraphQL variable instead of a Kotlin string template;
         * the trailing ! makes input mandatory.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation LinkoutGenerate(\$input: GenerateLinkoutTokenInput!) { linkout { generate(input: \$input) { errors { code message } result { redirectUrl } } } }"

        const val OPERATION_NAME: String = "LinkoutGenerate"
    }
  }
