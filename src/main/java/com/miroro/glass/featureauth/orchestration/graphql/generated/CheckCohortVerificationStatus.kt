/*
 * Defines a GraphQL mutation for the Apollo Kotlin client that sends one `CheckDorreRiaInput` and
 * reads back a nested verification result. The operation's variables are written by the variables
 * adapter, and the response is parsed by the response adapter into the nested data classes below,
 * whose shape follows the selection set in `OPERATION_DOCUMENT`. The id, name and document strings
 * come from the companion object, so all three must change together with the classes and adapters.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.CheckCohortVerificationStatus_ResponseAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.adapter.CheckCohortVerificationStatus_VariablesAdapter
import com.miroro.glass.featureauth.orchestration.graphql.generated.selections.CheckCohortVerificationStatusSelections
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaInput
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDecision
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaStatus

data class CheckCohortVerificationStatus(
  val `input`: CheckDorreRiaInput
) : Mutation<CheckCohortVerificationStatus.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // The variables adapter takes the whole operation and writes its `input` property as the
    // `$input` variable.
    CheckCohortVerificationStatus_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * `obj()` wraps the object adapter for `Data`, so parsing starts at `Data` and continues down
   * into the nested classes.
   */
  override fun adapter(): Adapter<Data> = CheckCohortVerificationStatus_ResponseAdapter.Data.obj()

  /**
   * The generated `Mutation` type is written fully qualified because the simple name `Mutation`
   * already refers to the imported Apollo interface.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", type = com.miroro.glass.featureauth.orchestration.graphql.generated.type.Mutation.type)
      .selections(CheckCohortVerificationStatusSelections.__root)
      .build()

  data class Data(
    val dorreRia: DorreRia
  ) : Mutation.Data

  /**
   * check is nullable while dorreRia is not, so a missing result shows up here rather
   * than at the top level.
   */
  data class DorreRia(
    val check: Check?
  )

  /**
   * `errors` is a non-null list while `verification` is nullable, so a check can report errors
   * with or without a verification.
   */
  data class Check(
    val verification: Verification?,
    val errors: List<Error>
  )

  data class Error(
    val code: CheckDorreRiaErrorCode,
    val message: String?
  )

  data class Verification(
    val redirectInfo: RedirectInfo?,
    val details: Details?,
    val clientDetails: ClientDetails?
  )

  data class RedirectInfo(
    val url: String,
    val cohortId: String
  )

  /**
   * Only `status` is required here; `lastVerifiedOn` stays a raw String with no date parsing.
   */
  data class Details(
    val status: DorreRiaStatus,
    val decision: DorreRiaDecision?,
    val provider: String?,
    val verificationId: String?,
    val lastVerifiedOn: String?,
    val organization: String?
  )

  /**
   * The two flags are nullable Booleans, so a missing value stays distinct from false.
   */
  data class ClientDetails(
    val clientId: String,
    val showDocUploadConsentScreen: Boolean?,
    val showPendingReviewScreen: Boolean?
  )

  companion object {
    const val OPERATION_ID: String =
        "0f64edcf151f735d72202a7cb3cc12de832c3d983e66be8206c280537d0a5d16"

    const val OPERATION_NAME: String = "CheckCohortVerificationStatus"

    /**
     * `${'$'}` puts a literal dollar sign into the string, so `$input` reaches the server instead
     * of being read as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CheckCohortVerificationStatus(${'$'}input: CheckDorreRiaInput!) { dorreRia { check(input: ${'$'}input) { verification { redirectInfo { url cohortId } details { status decision provider verificationId lastVerifiedOn organization } clientDetails { clientId showDocUploadConsentScreen showPendingReviewScreen } } errors { code message } } } }"
  }
}
