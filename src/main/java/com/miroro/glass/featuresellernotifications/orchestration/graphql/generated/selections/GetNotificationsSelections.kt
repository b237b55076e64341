/*
 * Lays out the field tree for the pull-events query, which fetches one page of notifications
 * together with paging metadata. The single root field get_notification_getPullEvents receives its
 * input argument from the variable pullEventsInput and returns PullEvents, which branches into
 * meta and events. The private lists are the nested levels: __meta and __events hang under the
 * root's child list, and __payload sits under each event. Because the object's properties
 * initialize from top to bottom, each list is declared before the list that embeds it.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Event
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Meta
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Object
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Payload
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.PullEvents

object GetNotificationsSelections {
  /**
   * Paging and channel details for the returned page; count, totalCount, page and totalPage are
   * typed with the schema's Object type rather than GraphQLInt, while hasNextPage and markAsRead
   * are booleans.
   */
  private val __meta: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "application", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "subscriberId", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "channelName", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "count", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "totalCount", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "page", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "totalPage", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "hasNextPage", type =
          GraphQLBoolean.type
        ).build(),
      CompiledField.Builder(
        name = "markAsRead", type =
          GraphQLBoolean.type
        ).build()
      )

  /**
   * Innermost level: each event's payload contributes only its msg string.
   */
  private val __payload: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "msg", type =
          GraphQLString.type
        ).build()
      )

  /**
   * Fields read from every element of the events list; eventIdList is a list of strings, eventTime
   * and eventDate use the Object type, and payload is the only nested object, expanded through
   * __payload.
   */
  private val __events: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "eventId", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "subscriberId", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "tenant", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "resourceName", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "resourceNameFormatted", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "redirectUrl", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "eventTypeFormatted", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "eventType", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "priority", type =
          GraphQLInt.type
        ).build(),
      CompiledField.Builder(
        name = "eventIdList", type =
          GraphQLString.type.list()
        ).build(),
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "eventTime", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "eventDate", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "payload", type =
          Payload.type
        ).selections(__payload).build()
      )

  /**
   * Children of the root field: meta is one object, while events is a list of Event, so __events
   * applies to each element of that list.
   */
  private val __get_notification_getPullEvents: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "meta", type =
          Meta.type
        ).selections(__meta).build(),
      CompiledField.Builder(
        name = "events", type =
          Event.type.list()
        ).selections(__events).build()
      )

  /**
   * The argument is named input on the server field but takes its value from the operation
   * variable pullEventsInput; renaming either one means editing this line.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "get_notification_getPullEvents", type =
          PullEvents.type
        ).arguments(listOf(CompiledArgument.Builder(name = "input", value =
          CompiledVariable("pullEventsInput")).build())).
          selections(__get_notification_getPullEvents).build()
        )
  }
