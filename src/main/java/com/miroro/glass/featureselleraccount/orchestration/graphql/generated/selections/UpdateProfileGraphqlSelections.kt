/*
 * Describes the profile-update mutation. The root field update_myProfile_personalInfo takes an
 * input argument bound to the variable data, which is the key
 * UpdateProfileGraphql_VariablesAdapter writes. It selects profilePictureURL and status, the same
 * fields UpdateProfileGraphql_ResponseAdapter reads.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.PersonalInfo

internal object UpdateProfileGraphqlSelections {
  /**
   * These names must stay the same as the RESPONSE_NAMES of the Update_myProfile_personalInfo
   * response adapter.
   */
  private val __update_myProfile_personalInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profilePictureURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build()
  )

  /**
   * PersonalInfo.type has no notNull(), which matches the nullable update_myProfile_personalInfo
   * property that Data holds.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "update_myProfile_personalInfo",
      type = PersonalInfo.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("data")
      ).build()
    ))
    .selections(__update_myProfile_personalInfo)
    .build()
  )
}
