/*
 * Converts the JSON response of the Update_messages_tagging operation to and from its models. Data
 * reads or writes the top-level update_messages_tagging field and delegates its object to the
 * nested Update_messages_tagging adapter, which carries one nullable status string. Because that
 * nested adapter object shares its name with the generated operation class, the simple name in
 * this file means the adapter, so every model type is written fully qualified.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Update_messages_tagging_ResponseAdapter {

  object Data :
      Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Data> {
    /**
     * Only index 0 is recognised, and any other selectName result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("update_messages_tagging")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Data {
      var _update_messages_tagging:
          com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Update_messages_tagging_2? = null
      // For example, {"update_messages_tagging":{"status":"s"}} matches index 0, the nested
      // adapter returns a status of "s", and the next selectName call ends the loop so Data wraps
      // that object.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This name resolves to the sibling adapter object below, not to the model class.
          0 -> _update_messages_tagging =
              Update_messages_tagging.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else ->
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Data(_update_messages_tagging)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Data,
    ) {
      // The key is written even when the value is null, and the enclosing object has already been
      // opened by the caller.
      writer.name("update_messages_tagging")
      Update_messages_tagging.obj().nullable()
          .toJson(writer, customScalarAdapters, value.update_messages_tagging)
    }
  }

  object Update_messages_tagging :
      Adapter<com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Update_messages_tagging_2> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Update_messages_tagging_2 {
      var _status: String? = null
      // With no status key the result is Update_messages_tagging_2(null), and a repeated key keeps
      // its last value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else ->
            return com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Update_messages_tagging_2(_status)
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging.Update_messages_tagging_2,
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
