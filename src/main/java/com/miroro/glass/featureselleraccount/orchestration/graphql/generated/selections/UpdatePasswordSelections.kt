/*
 * Describes the password-update mutation. The root field update_myProfile_password takes an input
 * argument, bound to the operation variable named data, and selects only status.
 */
package com.miroro.glass.featureselleraccount.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featureselleraccount.orchestration.graphql.generated.type.Response

internal object UpdatePasswordSelections {
  /**
   * status is the only field read back, and it is a nullable string.
   */
  private val __update_myProfile_password: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build()
  )

  /**
   * CompiledVariable("data") refers to the variable by name, so that name must match the
   * operation's variable key. Response.type has no notNull(), so the whole result may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "update_myProfile_password",
      type = Response.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("data")
      ).build()
    ))
    .selections(__update_myProfile_password)
    .build()
  )
}
