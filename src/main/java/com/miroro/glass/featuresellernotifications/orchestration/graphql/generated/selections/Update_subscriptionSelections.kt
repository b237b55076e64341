/*
 * Describes the field tree for the update-subscription mutation:
 * update_notification_updateSubscription takes its input argument from the operation variable
 * input and returns a Response from which only status is selected.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object Update_subscriptionSelections {
  /**
   * Same shape as the create-subscription tree; only the root field name differs, so both
   * mutations report just a status string.
   */
  private val __update_notification_updateSubscription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build()
      )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "update_notification_updateSubscription", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          CompiledVariable("input")).build())).
          selections(__update_notification_updateSubscription).build()
        )
  }
