/*
 * Declares a GraphQL query with no variables that fetches message list templates. Apollo sends
 * OPERATION_DOCUMENT, identified by OPERATION_ID and OPERATION_NAME. It parses the JSON reply
 * through GetMessageListTemplates_ResponseAdapter into Data. rootField describes the selections
 * under the root Query type.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter.GetMessageListTemplates_ResponseAdapter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.selections.GetMessageListTemplatesSelections

class GetMessageListTemplates() : Query<GetMessageListTemplates.Data> {
  /**
   * With no variables, instances differ only by class, so every instance is equal and hashCode is
   * constant.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writes nothing because the query declares no variables; its argument is an inline empty input
   * object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj() wraps the generated Data adapter so that it reads a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = GetMessageListTemplates_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Query.type
  )
  .selections(GetMessageListTemplatesSelections.__root)
  .build()

  /**
   * The list and each entry may be null, so callers must check both levels.
   */
  data class Data(
    val get_messages_listTemplates: List<Get_messages_listTemplate?>?
  ) : Query.Data

  /**
   * All three template fields are nullable strings, so a template may arrive partially filled.
   */
  data class Get_messages_listTemplate(
    val templateId: String?,
    val templateName: String?,
    val templateBody: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "f4d7b542838c706933181e985f72ba7b0177accc6bbaf8e95c20ac20cc129a31"

    val OPERATION_DOCUMENT: String
      get() = "query GetMessageListTemplates { get_messages_listTemplates(input: {  } ) { templateId templateName templateBody } }"

    const val OPERATION_NAME: String = "GetMessageListTemplates"
  }
}
