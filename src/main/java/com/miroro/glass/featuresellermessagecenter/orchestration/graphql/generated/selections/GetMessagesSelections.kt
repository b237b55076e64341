/*
 * Describes the get_messages_messageList response as Apollo compiled selections, used to read one
 * conversation: its incident header and the messages in it. Leaf field lists are built first and
 * then nested into their parents through selections(). The whole tree is finally attached under
 * the root field, whose input argument is bound to the operation variable named payload. Object
 * properties initialize top to bottom, so each nested list has to be declared above the list that
 * uses it.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.IncidentMeta
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Long
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Message
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageAttachment
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageInfo
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageList

object GetMessagesSelections {
  /**
   * These are the incident header fields. orderDate and createdAt use the custom Long scalar
   * rather than a string, and incidentTags is the only list here, a list of strings.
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
      name = "itemId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "itemTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "orderDate",
      type = Long.type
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
   * Sub-selection for the message object inside each message. contactReason also appears on the
   * incident header, and the two are selected independently.
   */
  private val __message = listOf(
    CompiledField.Builder(
      name = "strippedText",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contactReason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "templateCode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Attachment fields, private to this object; the identical lists in the send-message selections
   * are separate copies and do not change along with this one.
   */
  private val __attachments = listOf(
    CompiledField.Builder(
      name = "fileName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachmentId",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per-message fields. Only message and attachments are object-typed; they take their children
   * from __message and __attachments, which is why those lists sit above. createdAt is a Long
   * here.
   */
  private val __messages = listOf(
    CompiledField.Builder(
      name = "messageId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "fromName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = MessageInfo.type
    ).selections(__message).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = Long.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "deliveryErrorCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "deliveryErrorMsg",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "commType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachments",
      type = MessageAttachment.type.list()
    ).selections(__attachments).build()
  )

  /**
   * The message list has two top-level children: one incidentMeta object and a list of Message
   * objects.
   */
  private val __get_messages_messageList = listOf(
    CompiledField.Builder(
      name = "incidentMeta",
      type = IncidentMeta.type
    ).selections(__incidentMeta).build(),
    CompiledField.Builder(
      name = "messages",
      type = Message.type.list()
    ).selections(__messages).build()
  )

  /**
   * The argument value is CompiledVariable("payload"), so the operation's variables must include
   * one named payload. The argument and the root field are handed to FieldWithArguments.build as
   * builders rather than as built objects.
   */
  val __root: List<CompiledSelection> = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("payload")
    ),
    field = CompiledField.Builder(
      name = "get_messages_messageList",
      type = MessageList.type
    ),
    selections = __get_messages_messageList
  )
}
