/*
 * Builds the field tree for the register-device mutation: the root field
 * create_notification_registerDevice receives its input argument from the variable params and
 * returns a Response of which only status is selected.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object Register_deviceSelections {
  private val __create_notification_registerDevice: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build()
      )

  /**
   * The argument name input is what the server field declares and params is what the operation
   * declares; each must match its own side.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "create_notification_registerDevice", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          CompiledVariable("params")).build())).
          selections(__create_notification_registerDevice).build()
        )
  }
