/*
 * Mirrors the register-device tree for the unregister-device mutation:
 * create_notification_unregisterDevice gets its input argument from the variable params, and only
 * status is read from the returned Response.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object Unregister_deviceSelections {
  /**
   * Single child selection; nothing of the Response beyond this status string is requested.
   */
  private val __create_notification_unregisterDevice: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build()
      )

  /**
   * Uses the same variable name params as Register_deviceSelections, so both operations need a
   * variable of that name.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "create_notification_unregisterDevice", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          CompiledVariable("params")).build())).
          selections(__create_notification_unregisterDevice).build()
        )
  }
