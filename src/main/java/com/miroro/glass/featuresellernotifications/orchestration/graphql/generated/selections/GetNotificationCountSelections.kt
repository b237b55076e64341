/*
 * Holds the field tree for the notification-count query: get_notification_getEventsCount is called
 * with its status argument bound to the operation variable status, and from the returned Response
 * only the integer count is selected.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object GetNotificationCountSelections {
  private val __get_notification_getEventsCount: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "count", type =
          GraphQLInt.type
        ).build()
      )

  /**
   * CompiledVariable defers the value: the argument is filled from the variables supplied with
   * each execution, so one tree serves every status value.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "get_notification_getEventsCount", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "status", value =
          CompiledVariable("status")).build())).
          selections(__get_notification_getEventsCount).build()
        )
  }
