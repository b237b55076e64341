/*
 * Describes the response shape of the get_messages_listTemplates field as Apollo compiled
 * selections. The field returns a list of Template objects, and three string fields are read from
 * each one; the root's input argument is a fixed empty object.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections

import selectionhelpers.FieldWithArguments
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.GraphQLString
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Template

object GetMessageListTemplatesSelections {
  /**
   * These are the leaf fields of each Template; all three are nullable strings, because none is
   * wrapped with notNull.
   */
  private val __get_messages_listTemplates = listOf(
    CompiledField.Builder(
      name = "templateId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "templateName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "templateBody",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The input argument is an inline empty map rather than a CompiledVariable, so this root reads
   * no operation variable; Template.type.list() marks the field as a list.
   */
  val __root = FieldWithArguments.build(
    argument = CompiledArgument.Builder(
      name = "input",
      value = mapOf<String, Any?>()
    ),
    field = CompiledField.Builder(
      name = "get_messages_listTemplates",
      type = Template.type.list()
    ),
    selections = __get_messages_listTemplates
  )
}
