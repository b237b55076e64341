/*
 * Gives the field tree for the query that lists notification event types together with the
 * subscriptions to them. The root field get_notification_getEvents takes no arguments and returns
 * a list of Event, each expanded by __get_notification_getEvents, whose subscription field is
 * itself a list expanded by __subscription. The nested list is declared first because the object's
 * properties initialize in order and the parent list embeds it.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Event
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLBoolean
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.Object
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.SubscriptionType

object GetSubscriptionSelections {
  /**
   * Per-subscription fields, all strings, applied to every element of an event's subscription
   * list.
   */
  private val __subscription: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "subscriptionId", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "channelType", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "channelName", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "status", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "frequency", type =
          GraphQLString.type
        ).build()
      )

  /**
   * Fields selected on each event; supportedFrequency uses the Object type, channelTypes is a list
   * of strings and isSubscribed is a boolean, while subscription is the only field with its own
   * child selections.
   */
  private val __get_notification_getEvents: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "resourceName", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "resourceNameFormatted", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "eventType", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "eventTypeFormatted", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "eventVersion", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "description", type =
          GraphQLString.type
        ).build(),
      CompiledField.Builder(
        name = "subscription", type =
          SubscriptionType.type.list()
        ).selections(__subscription).build(),
      CompiledField.Builder(
        name = "supportedFrequency", type =
          Object.type
        ).build(),
      CompiledField.Builder(
        name = "channelTypes", type =
          GraphQLString.type.list()
        ).build(),
      CompiledField.Builder(
        name = "isSubscribed", type =
          GraphQLBoolean.type
        ).build()
      )

  /**
   * With no arguments list, this root field takes nothing from the operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "get_notification_getEvents", type =
          Event.type.list()
        ).selections(__get_notification_getEvents).build()
      )
  }
