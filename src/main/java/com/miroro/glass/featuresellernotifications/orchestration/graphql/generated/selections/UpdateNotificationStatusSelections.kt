/*
 * Defines the field tree for the mutation that updates event status through
 * update_notification_updateEventsStatus, whose input argument is bound to the operation variable
 * input and whose Response is reduced to its status string.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object UpdateNotificationStatusSelections {
  private val __update_notification_updateEventsStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build()
      )

  /**
   * Compare Update_event_statusSelections: this root field passes the variable directly, not
   * wrapped in a list.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "update_notification_updateEventsStatus", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          CompiledVariable("input")).build())).
          selections(__update_notification_updateEventsStatus).build()
        )
  }
