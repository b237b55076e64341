/*
 * Declares the selection tree Apollo uses to read the response of the personal info submission
 * under the dorreRia mutation namespace. The root is a plain field with no arguments, and its
 * child submitPersonalInfo takes the input variable. The result splits into a verification branch
 * and an errors branch. Redirect info, details and client details feed __verification; field
 * entries feed __errors; both feed __submitPersonalInfo, then __dorreRia and __root. Declaration
 * order must stay leaf first because Kotlin initializes object properties top to bottom.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import selectionhelpers.FieldWithSelections
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaClientDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDecision
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaStatus
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.RedirectInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoErrorFields
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoResult

/**
 * Selection tree for dorreRia.submitPersonalInfo, nested one level deeper than the other
 * mutations here.
 */
public object SubmitPersonalInfoSelections {
  /**
   * When redirectInfo is present, both url and cohortId are required strings; the redirectInfo
   * object itself is nullable in __verification.
   */
  private val __redirectInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cohortId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only status is non-null; decision, provider, verificationId, lastVerifiedOn and organization
   * may all be absent, and lastVerifiedOn is read as a plain string rather than a date type.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = DorreRiaStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "decision",
      type = DorreRiaDecision.type
    ).build(),
    CompiledField.Builder(
      name = "provider",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "verificationId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastVerifiedOn",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "organization",
      type = GraphQLString.type
    ).build()
  )

  /**
   * clientId is required, while the two screen flags are nullable booleans, so null is possible
   * alongside true and false.
   */
  private val __clientDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clientId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "showDocUploadConsentScreen",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "showPendingReviewScreen",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * All three children are nullable objects, so any subset of redirect info, details and client
   * details may come back.
   */
  private val __verification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redirectInfo",
      type = RedirectInfo.type
    ).selections(__redirectInfo).build(),
    CompiledField.Builder(
      name = "details",
      type = DorreRiaDetails.type
    ).selections(__details).build(),
    CompiledField.Builder(
      name = "clientDetails",
      type = DorreRiaClientDetails.type
    ).selections(__clientDetails).build()
  )

  /**
   * Per-field validation entry; all three strings are nullable, so an entry can lack a field name,
   * code or message.
   */
  private val __fields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "fieldName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "errorMessage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each error has a required code and an optional message. It also carries a non-null list of
   * non-null field entries, which may be empty when the error is not tied to a specific field.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = SubmitPersonalInfoErrorCode.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fields",
      type = SubmitPersonalInfoErrorFields.type.notNull().list().notNull()
    ).selections(__fields).build()
  )

  /**
   * verification is nullable, while errors is a non-null list that is empty when there are no
   * errors.
   */
  private val __submitPersonalInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verification",
      type = SubmitPersonalInfoResult.type
    ).selections(__verification).build(),
    CompiledField.Builder(
      name = "errors",
      type = SubmitPersonalInfoError.type.notNull().list().notNull()
    ).selections(__errors).build()
  )

  /**
   * The input argument attaches to submitPersonalInfo, not to the dorreRia namespace
   * field.
   */
  private val __dorreRia: List<CompiledSelection> = FieldWithArguments.build(
    CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("input")
    ),
    CompiledField.Builder(
      name = "submitPersonalInfo",
      type = SubmitPersonalInfoResponse.type
    ),
    __submitPersonalInfo
  )

  /**
   * dorreRia is non-null and carries no arguments of its own; it only groups the
   * mutation.
   */
  public val __root: List<CompiledSelection> = FieldWithSelections.build(
    CompiledField.Builder(
      name = "dorreRia",
      type = DorreRiaMutations.type.notNull()
    ),
    __dorreRia
  )
}
