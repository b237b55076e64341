/*
 * Holds the field tree for a status-update mutation on the root field updateEventsStatus,
 * selecting only status from its Response.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object Update_event_statusSelections {
  private val __updateEventsStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build()
      )

  /**
   * Here the input argument's value is a Kotlin list holding one CompiledVariable, so it resolves
   * to a one-element list whose entry is the value of the variable params, unlike the bare
   * variable in UpdateNotificationStatusSelections.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "updateEventsStatus", type =
          Response.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          listOf(CompiledVariable("params"))
            ).build())).
          selections(__updateEventsStatus).build()
        )
  }
