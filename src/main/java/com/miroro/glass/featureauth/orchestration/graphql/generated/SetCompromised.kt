/*
 * Defines the SetCompromised GraphQL mutation for the Apollo Kotlin runtime. It carries one
 * SetCompromisedInput, which Apollo writes out through serializeVariables, and it parses the
 * response into Data through adapter(). Data holds a nullable Payload with a list of errors and an
 * optional Result that describes the login, its id type and its contact details, plain or masked.
 * The companion object keeps the id, query text and name returned by id(), document() and name().
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SetCompromised_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SetCompromised_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SetCompromisedSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySetCompromisedErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.LoginType
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SetCompromisedInput

// AUTO-GENERATED DATA STRUCTURES FOR THE OPERATION SetCompromised
data class SetCompromised(val input: SetCompromisedInput) : Mutation<SetCompromised.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's input as the operation's variables JSON.
    SetCompromised_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object.
   */
  override fun adapter(): Adapter<Data> = SetCompromised_ResponseAdapter.Data.obj()

  /**
   * Builds the selection tree from the Mutation type's root, matching the fields in
   * OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
      )
      .selections(SetCompromisedSelections.__root)
      .build()

  data class Data(
    val setCompromised: Payload?
  ) : Mutation.Data

  data class Payload(
    val errors: List<Error>,
    val result: Result?
  ) {
    /**
     * The label is "SetCompromised", not "Payload", so logs show the operation name.
     */
    override fun toString(): String = "SetCompromised(errors=$errors, result=$result)"
  }

  data class Error(
    val code: IdentitySetCompromisedErrorCode,
    val message: String?
  )

  data class Result(
    val loginId: String,
    val loginIdType: LoginType,
    val emailId: String?,
    val phoneNumber: PhoneNumber?,
    val loginPhoneLastFour: String?,
    val maskedPhoneNumberDetails: MaskedPhoneNumberDetails?,
    val loginMaskedEmailId: String?
  )

  data class PhoneNumber(
    val number: String,
    val countryCode: String?,
    val isoCountryCode: String?
  )

  data class MaskedPhoneNumberDetails(
    val loginPhoneLastFour: String,
    val countryCode: String?,
    val isoCountryCode: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "e3c7d8c900ce23aa523dfddbf0160267780c4328facd64f7cc73d82492964f71"

    /**
     * ${'$'} puts a literal dollar sign in the text, so $input stays a GraphQL variable and is not
     * treated as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetCompromised(${'$'}input: SetCompromisedInput!) { setCompromised(input: ${'$'}input) { errors { code message } result { loginId loginIdType emailId phoneNumber { number countryCode isoCountryCode } loginPhoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } loginMaskedEmailId } } }"

    const val OPERATION_NAME: String = "SetCompromised"
  }
}
