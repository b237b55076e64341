/*
 * Defines a GraphQL query that sends a UserOptionsInput and reads back the reset options for one
 * login: masked and unmasked contact details, availability flags and error codes. An instance
 * carries only the input variable. Apollo calls serializeVariables to write it through the
 * variables adapter, and adapter() turns the response JSON into the nested data classes below.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetResetOptions_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetResetOptions_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GetResetOptionsSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityResetOptionsErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.UserOptionsInput
import java.io.IOException

data class GetResetOptions(val input: UserOptionsInput) : Query<GetResetOptions.Data> {
    companion object {
        /**
         * Returned by id(); it identifies the query text, so it must stay paired with
         * OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String = "9235d7722b1aedadb8185dc0533e198c99428697445f6e1f15707764e555c36f"

        /**
         * The ${'$'} escapes yield a literal dollar sign so $input stays a GraphQL variable rather
         * than a Kotlin template; every field selected here must match the data classes and the
         * response adapter.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetResetOptions(${'$'}input: UserOptionsInput!) { getResetOptions(input: ${'$'}input) { errors { code message } resetOptions { loginId loginIdType emailId phoneNumber { number countryCode isoCountryCode } maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } resetPhoneLastFour loginMaskedEmailId phoneResetAvailable emailResetAvailable } } }"

        const val OPERATION_NAME: String = "GetResetOptions"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Builds the root field tree from the generated selections, typed against the schema's Query
     * type.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
    ).selections(GetResetOptionsSelections.__root)
    .build()

    /**
     * obj() wraps the generated response adapter so it reads a JSON object into Data.
     */
    override fun adapter(): Adapter<Data> = GetResetOptions_ResponseAdapter.Data.obj()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes the input variable through the generated variables adapter.
        GetResetOptions_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val getResetOptions: ResetOptionsResult?,
    ) : Query.Data

    /**
     * errors is never null but may be empty, and resetOptions may be null on its own, so callers
     * must check both.
     */
    data class ResetOptionsResult(
        val errors: List<Error>,
        val resetOptions: ResetOptions?,
    ) {
        // Printed under the GraphQL field's type name
        override fun toString(): String = "GetResetOptions(errors=$errors, resetOptions=$resetOptions)"
    }

    /**
     * The availability flags are always present, while each contact field may be null.
     */
    data class ResetOptions(
        val loginId: String,
        val loginIdType: LoginType,
        val emailId: String?,
        val phoneNumber: PhoneNumber?,
        val maskedPhoneNumberDetails: MaskedPhoneNumberDetails?,
        val resetPhoneLastFour: String?,
        val loginMaskedEmailId: String?,
        val phoneResetAvailable: Boolean,
        val emailResetAvailable: Boolean,
    )

    data class PhoneNumber(
        val number: String,
        val countryCode: String?,
        val isoCountryCode: String?,
    )

    /**
     * Carries only the last four digits of the login phone, unlike PhoneNumber, which holds the
     * full number.
     */
    data class MaskedPhoneNumberDetails(
        val loginPhoneLastFour: String,
        val countryCode: String?,
        val isoCountryCode: String?,
    )

    data class Error(
        val code: IdentityResetOptionsErrorCode,
        val message: String?,
    )
}
