/*
 * Defines an Apollo GraphQL mutation that sends one SubmitPersonalInfoInput and reads back the
 * dorreRia.submitPersonalInfo result as nested data classes. The operation reports its id, query
 * text and name from companion constants. It hands variable writing and response parsing to the
 * generated variables and response adapters. Parsed data runs from Data through DorreRia to a
 * nullable result, which holds an optional verification and a list of errors.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SubmitPersonalInfo_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.SubmitPersonalInfo_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.SubmitPersonalInfoSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDecision
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaStatus
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoInput

/**
 * The only constructor property, input, is what serializeVariables writes as the $input variable,
 * and being a data class, two operations are equal when their inputs are equal.
 */
data class SubmitPersonalInfo(
  val input: SubmitPersonalInfoInput,
) : Mutation<SubmitPersonalInfo.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the top-level field named "data", typed as the schema's Mutation root, with the field
   * tree taken from SubmitPersonalInfoSelections.__root.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
    name = "data",
    type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type
  ).selections(
    SubmitPersonalInfoSelections.__root
  ).build()

  /**
   * obj() wraps the generated Data adapter for reading the response object.
   */
  override fun adapter(): Adapter<Data> = SubmitPersonalInfo_ResponseAdapter.Data.obj()

  /**
   * Passes the whole operation to the variables adapter, which writes its input into the JSON
   * variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SubmitPersonalInfo_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val dorreRia: DorreRia,
  ) : Mutation.Data

  /**
   * submitPersonalInfo is nullable, so a response can carry dorreRia with no result at
   * all, which is distinct from an empty errors list.
   */
  data class DorreRia(
    val submitPersonalInfo: SubmitPersonalInfoResult?,
  )

  /**
   * errors is a non-null list while verification may be null, so a result can carry errors, a
   * verification, both or neither.
   */
  data class SubmitPersonalInfoResult(
    val verification: Verification?,
    val errors: List<Error>,
  ) {
    // Reported under the GraphQL field's type name
    override fun toString(): String =
        "SubmitPersonalInfo(verification=" + verification + ", errors=" + errors + ")"
  }

  data class Verification(
    val redirectInfo: RedirectInfo?,
    val details: Details?,
    val clientDetails: ClientDetails?,
  )

  data class RedirectInfo(
    val url: String,
    val cohortId: String,
  )

  /**
   * Only status is required. Every other detail may be absent in the response.
   */
  data class Details(
    val status: DorreRiaStatus,
    val decision: DorreRiaDecision?,
    val provider: String?,
    val verificationId: String?,
    val lastVerifiedOn: String?,
    val organization: String?,
  )

  data class ClientDetails(
    val clientId: String,
    val showDocUploadConsentScreen: Boolean?,
    val showPendingReviewScreen: Boolean?,
  )

  data class Error(
    val code: SubmitPersonalInfoErrorCode,
    val message: String?,
    val fields: List<Field>,
  )

  data class Field(
    val fieldName: String?,
    val errorCode: String?,
    val errorMessage: String?,
  )

  companion object {
    /**
     * Returned by id() as a fixed string.
     */
    const val OPERATION_ID: String =
        "f01aa07c86f46130bf7203f9042d89eb56a692f97457950f72b9910bffe96432"

    /**
     * The backslash before each dollar sign keeps $input literal text instead of a Kotlin string
     * template, so the variable name reaches the document unchanged.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitPersonalInfo(\$input: SubmitPersonalInfoInput!) { dorreRia { submitPersonalInfo(input: \$input) { verification { redirectInfo { url cohortId } details { status decision provider verificationId lastVerifiedOn organization } clientDetails { clientId showDocUploadConsentScreen showPendingReviewScreen } } errors { code message fields { fieldName errorCode errorMessage } } } } }"

    /**
     * Returned by name() and equal to the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SubmitPersonalInfo"

  }
}
