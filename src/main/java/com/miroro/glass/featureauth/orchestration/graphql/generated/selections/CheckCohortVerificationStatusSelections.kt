/*
 * Describes, as a tree of Apollo compiled selections, which fields are read from the check field
 * under the non-null dorreRia root: a nullable verification result and a non-null error list. The
 * leaf lists are built first and nested into their parent fields through selections(), ending in
 * __root, the only public member. Each list has to be declared after the lists it nests, because a
 * Kotlin object initializes its properties in source order. Apollo's runtime walks this tree, with
 * the operation's variables, to write the response into its normalized cache and read it back.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaError
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaErrorCode
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaResponse
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaResult
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaClientDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDecision
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaDetails
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaMutations
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.DorreRiaStatus
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.RedirectInfo

object CheckCohortVerificationStatusSelections {
  /**
   * Both fields are non-null, so a redirectInfo object that is present must carry url and
   * cohortId; the redirectInfo field itself is nullable where it is nested below.
   */
  private val __redirectInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "cohortId", 
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Only status is non-null. The other five fields, decision included, may come back null, so
   * readers must handle each one missing on its own.
   */
  private val __details: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status", 
      type = DorreRiaStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "decision", 
      type = DorreRiaDecision.type
    )
    .build(),
    CompiledField.Builder(
      name = "provider", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "verificationId", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "lastVerifiedOn", 
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "organization", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * clientId is required, but the two Boolean flags are nullable, so a null flag is a third state
   * distinct from true and false.
   */
  private val __clientDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clientId", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "showDocUploadConsentScreen", 
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "showPendingReviewScreen", 
      type = GraphQLBoolean.type
    )
    .build()
  )

  /**
   * All three nested objects are nullable, so a verification can arrive with any mix of
   * redirectInfo, details and clientDetails missing.
   */
  private val __verification: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redirectInfo", 
      type = RedirectInfo.type
    )
    .selections(__redirectInfo)
    .build(),
    CompiledField.Builder(
      name = "details", 
      type = DorreRiaDetails.type
    )
    .selections(__details)
    .build(),
    CompiledField.Builder(
      name = "clientDetails", 
      type = DorreRiaClientDetails.type
    )
    .selections(__clientDetails)
    .build()
  )

  /**
   * Only code is non-null; message may be null even when an error is reported.
   */
  private val __errors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code", 
      type = CheckDorreRiaErrorCode.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "message", 
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * errors is typed [CheckDorreRiaError!]!: the list itself is never null and holds no null
   * entries, so a call with no errors yields an empty list, while verification may be null.
   */
  private val __check: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verification", 
      type = CheckDorreRiaResult.type
    )
    .selections(__verification)
    .build(),
    CompiledField.Builder(
      name = "errors", 
      type = CheckDorreRiaError.type.notNull().list().notNull()
    )
    .selections(__errors)
    .build()
  )

  /**
   * The input argument is a CompiledVariable, resolved from the operation's variables when the
   * field's cache key is computed, so checks with different input values are stored as separate
   * fields; the built field is wrapped with let so it fits the List<CompiledSelection> type.
   */
  private val __dorreRia: List<CompiledSelection> = CompiledField.Builder(
    name = "check", 
    type = CheckDorreRiaResponse.type
  ).arguments(listOf(
    CompiledArgument.Builder(
      name = "input", 
      value = CompiledVariable("input")
    ).build()
  )).selections(
    __check
  ).build().let { listOf(it) }

  /**
   * The dorreRia root is non-null and takes no arguments; it only nests the check field built
   * above.
   */
  val __root: List<CompiledSelection> = CompiledField.Builder(
    name = "dorreRia", 
    type = DorreRiaMutations.type.notNull()
  ).selections(
    __dorreRia
  ).build().let { listOf(it) }
}
