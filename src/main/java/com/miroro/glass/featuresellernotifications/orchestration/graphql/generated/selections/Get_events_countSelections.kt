/*
 * Describes the field tree for a count query whose root field getEventsCount takes no arguments
 * and returns a Response from which only the integer count is selected.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Response

object Get_events_countSelections {
  private val __getEventsCount: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "count", type =
          GraphQLInt.type
        ).build()
      )

  /**
   * Unlike GetNotificationCountSelections, no status argument is bound here, so no variable
   * reaches this field.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "getEventsCount", type =
          Response.type
        ).selections(__getEventsCount).build()
      )
  }
