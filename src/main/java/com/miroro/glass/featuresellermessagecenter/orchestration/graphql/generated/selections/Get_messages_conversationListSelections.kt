/*
 * Describes the get_messages_conversationList response as Apollo compiled selections: a total
 * count plus a list of incidents, each with a header and a statistics block. The leaf lists feed
 * __incidents, which feeds the root's children. The root binds its input argument to the payload
 * variable. Declaration order follows this nesting, because object properties initialize top to
 * bottom.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ConversationList
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLInt
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Incident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.IncidentMeta
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Long
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.StatisticIncidentMeta

object Get_messages_conversationListSelections {
  /**
   * Header fields for each incident. Unlike the message-list header, this one reads latestMessage
   * and leaves out itemId, itemTitle and orderDate, so the two lists must be edited separately.
   */
  private val __incidentMeta = listOf(
    CompiledField.Builder(
      name = "customerOrderNo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseOrderNo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "commType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "latestMessage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contactReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "incidentId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "customerName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "incidentTags",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Per-incident statistics: a list of string tags, a string status and an integer unreadCount.
   */
  private val __statisticIncidentMeta = listOf(
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "unreadCount",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Each incident pairs one IncidentMeta object with one StatisticIncidentMeta object, and each
   * takes its children from the lists above.
   */
  private val __incidents = listOf(
    CompiledField.Builder(
      name = "incidentMeta",
      type = IncidentMeta.type
    ).selections(__incidentMeta).build(),
    CompiledField.Builder(
      name = "statisticIncidentMeta",
      type = StatisticIncidentMeta.type
    ).selections(__statisticIncidentMeta).build()
  )

  /**
   * totalCount is a single integer alongside the incidents list, not a field of each incident.
   */
  private val __get_messages_conversationList = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "incidents",
      type = Incident.type.list()
    ).selections(__incidents).build()
  )

  /**
   * The input argument reads the operation variable payload. The root field and every leaf are
   * nullable, because nothing is wrapped with notNull.
   */
  val __root: List<CompiledSelection> = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("payload")
    ),
    field = CompiledField.Builder(
      name = "get_messages_conversationList",
      type = ConversationList.type
    ),
    selections = __get_messages_conversationList
  )
}
