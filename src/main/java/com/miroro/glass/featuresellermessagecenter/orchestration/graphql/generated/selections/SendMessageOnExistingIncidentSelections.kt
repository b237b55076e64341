/*
 * Describes the create_messages_sendMessageOnIncident response as Apollo compiled selections. Its
 * fields match SendMessageNewIncidentSelections field for field, and only the root field name
 * differs. The attachment list feeds the root's children, and the root argument named message
 * reads the payload variable.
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

object SendMessageOnExistingIncidentSelections {
  /**
   * Private copy of the attachment fields; it has to be kept in step by hand with the copy in
   * SendMessageNewIncidentSelections.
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
   * Same seven fields, in the same order, as the new-incident response; createdAt is again a
   * string rather than the Long used in the message list.
   */
  private val __create_messages_sendMessageOnIncident = listOf(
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
   * The root field create_messages_sendMessageOnIncident takes the argument message, bound to
   * payload. EmailResponse.type is also the new-incident root's type, so a change to that type
   * affects both.
   */
  val __root = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "message",
      value = CompiledVariable("payload")
    ),
    field = CompiledField.Builder(
      name = "create_messages_sendMessageOnIncident",
      type = EmailResponse.type
    ),
    selections = __create_messages_sendMessageOnIncident
  )
}
