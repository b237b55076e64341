/*
 * Describes one GraphQL mutation that asks the server, under linkout, to check a token given as
 * required input, answering with a target URL, error codes, or both. The client writes the input
 * with serializeVariables, sends the document text or its id, and parses the reply through
 * adapter() into the nested Data, Linkout, Validate chain. rootField links that parse to the
 * selections in LinkoutValidateSelections.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.LinkoutValidate_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.LinkoutValidate_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.LinkoutValidateSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenInput

data class LinkoutValidate(
    val `input`: ValidateLinkoutTokenInput,
) : Mutation<LinkoutValidate.Data> {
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
      ).selections(LinkoutValidateSelections.__root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = LinkoutValidate_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter(): Adapter<LinkoutValidate.Data> = LinkoutValidate_ResponseAdapter.Data.obj()

    data class Data(
        val linkout: Linkout,
    ) : Mutation.Data

    data class Linkout(
        val validate: Validate,
    )

    /**
     * Errors is a non-null list that may be empty, and result is nullable, so callers check both
     * rather than assume one excludes the other.
     */
    data class Validate(
        val errors: List<Error>,
        val result: Result?,
    )

    /**
     * Code is always present while message may be null, so handling should branch on code.
     */
    data class Error(
        val code: ValidateLinkoutTokenErrorCode,
        val message: String?,
    )

    data class Result(
        val targetUrl: String,
    )

    companion object {
        const val OPERATION_ID: String = "4efb447d235549cdbdf31f1a22154ee2669644ca36330a4498b41f3e7d498fe9"

        /**
         * The escaped dollar keeps $input a GraphQL variable instead of a Kotlin string template;
         * the trailing ! makes input mandatory.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation LinkoutValidate(\$input: ValidateLinkoutTokenInput!) { linkout { validate(input: \$input) { errors { code message } result { targetUrl } } } }"

        const val OPERATION_NAME: String = "LinkoutValidate"
    }
  }
