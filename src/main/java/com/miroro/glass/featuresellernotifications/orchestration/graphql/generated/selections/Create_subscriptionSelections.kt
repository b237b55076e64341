/*
 * Describes, as a tree Apollo can walk, the fields requested by the create-subscription mutation:
 * the root field create_notification_createSubscription takes its input argument from the
 * operation variable named input and returns a Response from which only status is read.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object Create_subscriptionSelections {
  /**
   * Only status is selected, so any other Response fields the server sends are not part of this
   * tree.
   */
  private val __create_notification_createSubscription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build()
      )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "create_notification_createSubscription", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          CompiledVariable("input")).build())).
          selections(__create_notification_createSubscription).build()
        )
  }
