/*
 * Describes the create_messages_sendMessage response as Apollo compiled selections: the created
 * message's ids, subject, text, timestamp, status and attachments. The attachment leaf list feeds
 * the root's children. These hang under a root field whose argument, named message, reads the
 * payload variable.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.EmailResponse
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageAttachment

object SendMessageNewIncidentSelections {
  /**
   * Attachment name and id, kept private to this object. The same two fields are listed separately
   * in the other message selections, so a change here does not reach them.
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
   * createdAt is typed GraphQLString here, while the message-list selections read createdAt as
   * Long, so the two responses carry createdAt in different types.
   */
  private val __create_messages_sendMessage = listOf(
    CompiledField.Builder(
      name = "incidentId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "messageId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subject",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "attachments",
      type = MessageAttachment.type.list()
    ).selections(__attachments).build()
  )

  /**
   * Unlike the query roots, this argument is named message rather than input, though it still
   * reads the payload variable.
   */
  val __root = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "message",
      value = CompiledVariable("payload")
    ),
    field = CompiledField.Builder(
      name = "create_messages_sendMessage",
      type = EmailResponse.type
    ),
    selections = __create_messages_sendMessage
  )
}
