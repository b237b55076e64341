/*
 * Describes the response of the update_messages_markRead field as Apollo compiled selections; only
 * a status string is read back.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.StatusResponse

object MarkMessageReadSelections {
  /**
   * The only field read back is status, a nullable string.
   */
  private val __update_messages_markRead = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The input argument is bound to the payload variable, so the operation must declare and supply
   * a variable with that name.
   */
  val __root = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "input",
      value = CompiledVariable("payload")
    ),
    field = CompiledField.Builder(
      name = "update_messages_markRead",
      type = StatusResponse.type
    ),
    selections = __update_messages_markRead
  )
}
