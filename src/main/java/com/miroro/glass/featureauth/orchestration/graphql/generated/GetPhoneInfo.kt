/*
 * Describes the phone-info GraphQL query for the Apollo runtime. The variables adapter serializes
 * input, and the companion supplies the name, the identifier and the query text. The response
 * adapter builds Data, then GetPhoneInfoResult, then either PhoneInfo or a list of Error. The
 * phone fields are not copied into this class: PhoneInfo wraps the shared PhoneInfoFragment type,
 * so the same field set can be reused elsewhere.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetPhoneInfo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.GetPhoneInfo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.fragment.PhoneInfoFragment
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.GetPhoneInfoSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetPhoneInfoInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGetPhoneInfoErrorCode

data class GetPhoneInfo(val input: GetPhoneInfoInput) : Query<GetPhoneInfo.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetPhoneInfo_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The obj() call wraps the generated object adapter into the Adapter<Data> that the runtime uses
   * to read the response.
   */
  override fun adapter(): Adapter<Data> = GetPhoneInfo_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Query.type
  ).selections(GetPhoneInfoSelections.__root)
  .build()

  /**
   * Unlike the consent query, this result field is declared non-null, so the Data type always
   * carries a GetPhoneInfoResult.
   */
  data class Data(
    val getPhoneInfo: GetPhoneInfoResult
  ) : Query.Data

  data class GetPhoneInfoResult(
    val phoneInfo: PhoneInfo?,
    val errors: List<Error>
  ) {
    // Printed under the name of the GraphQL field's type
    override fun toString(): String = "GetPhoneInfo(phoneInfo=$phoneInfo, errors=$errors)"
  }

  /**
   * Holds the fragment's fields (trusted-session flags, the last four phone digits, masked number
   * details, shouldCollectPhone and loginId) as a single value.
   */
  data class PhoneInfo(
    val phoneInfoFragment: PhoneInfoFragment
  )

  /**
   * Error codes here come from a separate enum, IdentityGetPhoneInfoErrorCode, so they cannot be
   * mixed with the consent query's codes.
   */
  data class Error(
    val code: IdentityGetPhoneInfoErrorCode,
    val message: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "514b44307d3ebc0a013c6245ce51ba260e80dc91d963da1bb9c4f93370be7a1e"

    /**
     * The text ends with the PhoneInfoFragment definition after the query itself. GraphQL rejects
     * a fragment spread whose definition is not sent in the same document, so both must stay
     * together.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetPhoneInfo(${'$'}input: GetPhoneInfoInput!) { getPhoneInfo(input: ${'$'}input) { phoneInfo { ...PhoneInfoFragment } errors { code message } } }  fragment PhoneInfoFragment on PhoneInfo { isEmailSessionTrusted isPhoneSessionTrusted phoneLastFour maskedPhoneNumberDetails { loginPhoneLastFour countryCode isoCountryCode } shouldCollectPhone loginId }"

    const val OPERATION_NAME: String = "GetPhoneInfo"
  }
}
