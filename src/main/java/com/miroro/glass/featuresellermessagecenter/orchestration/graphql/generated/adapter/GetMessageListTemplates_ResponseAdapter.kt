/*
 * Converts the JSON response of the message-template query into GetMessageListTemplates.Data and
 * back. Data reads its single top-level field and hands each array element to the
 * Get_messages_listTemplate adapter, which fills three nullable strings. Neither fromJson opens or
 * closes a JSON object itself. The obj() wrapper around the nested adapter does that, so the
 * reader must already be inside the object when Data.fromJson is called.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessageListTemplates
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetMessageListTemplates_ResponseAdapter {
  object Data: Adapter<GetMessageListTemplates.Data> {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "get_messages_listTemplates"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessageListTemplates.Data {
      var _get_messages_listTemplates: List<GetMessageListTemplates.Get_messages_listTemplate?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null: a JSON null array gives null, and [null,
          // {...}] gives a two-element list whose first entry is null.
          0 -> _get_messages_listTemplates = Get_messages_listTemplate.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessageListTemplates.Data(
        get_messages_listTemplates = _get_messages_listTemplates
      )
    }

    /**
     * The field is written even when the list is null, as a JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessageListTemplates.Data) {
      writer.name("get_messages_listTemplates")
      Get_messages_listTemplate.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.get_messages_listTemplates)
    }
  }

  object Get_messages_listTemplate: Adapter<GetMessageListTemplates.Get_messages_listTemplate> {
    val RESPONSE_NAMES: List<String> = listOf(
        "templateId",
        "templateName",
        "templateBody"
      )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessageListTemplates.Get_messages_listTemplate {
      var _templateId: String? = null
      var _templateName: String? = null
      var _templateBody: String? = null
      // Fields absent from the JSON keep their null start value. Any selectName result outside
      // 0..2 ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _templateId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _templateName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _templateBody = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetMessageListTemplates.Get_messages_listTemplate(
        templateId = _templateId,
        templateName = _templateName,
        templateBody = _templateBody
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessageListTemplates.Get_messages_listTemplate) {
      writer.name("templateId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateId)
      writer.name("templateName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateName)
      writer.name("templateBody")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.templateBody)
    }
  }
}
