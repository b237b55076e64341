/*
 * Describes the profile-details query as a field tree. The root field get_myProfile is declared
 * non-null and selects five nullable string fields. The private child list must be declared above
 * __root, because Kotlin initializes object properties in order.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.MyProfileInfo

internal object GetProfileDetailsSelections {
  /**
   * None of these five fields has notNull(), so each may be null even though its parent object is
   * required.
   */
  private val __get_myProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "profilePictureURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "loginId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build()
  )

  /**
   * notNull() marks get_myProfile as required, while its child fields stay nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "get_myProfile",
      type = MyProfileInfo.type.notNull()
    )
    .selections(__get_myProfile)
    .build()
  )
}
