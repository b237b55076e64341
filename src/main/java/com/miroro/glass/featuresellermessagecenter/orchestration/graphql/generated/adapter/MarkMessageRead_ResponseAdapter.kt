/*
 * Converts the JSON response of the MarkMessageRead operation to and from its Kotlin model in two
 * levels: Data reads the single update_messages_markRead field and hands that nested object to
 * Update_messages_markRead, which reads the status string. Each fromJson starts every field at
 * null, loops over the object's names, and stops once selectName returns no listed index, so a
 * field missing from the response stays null. Each toJson writes every field in RESPONSE_NAMES
 * order, nulls included, so the written shape matches what fromJson reads.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.MarkMessageRead

public object MarkMessageRead_ResponseAdapter {
  public object Data : Adapter<MarkMessageRead.Data> {
    /**
     * The position of each name here is the number selectName returns and the when branch below
     * matches on, so reordering this list without the branches would read a value into the wrong
     * variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf("update_messages_markRead")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkMessageRead.Data {
      var _update_messages_markRead: MarkMessageRead.Update_messages_markRead? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the nested JSON object around Update_messages_markRead.fromJson, and
          // nullable() lets a JSON null come through as a null field without calling the nested
          // adapter.
          0 ->
              _update_messages_markRead =
                  MarkMessageRead_ResponseAdapter.Update_messages_markRead.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return MarkMessageRead.Data(
          update_messages_markRead = _update_messages_markRead
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkMessageRead.Data
    ) {
      writer.name("update_messages_markRead")
      MarkMessageRead_ResponseAdapter.Update_messages_markRead.obj().nullable().toJson(writer, customScalarAdapters, value.update_messages_markRead)
    }
  }

  public object Update_messages_markRead : Adapter<MarkMessageRead.Update_messages_markRead> {
    public val RESPONSE_NAMES: List<String> = listOf("status")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkMessageRead.Update_messages_markRead {
      var _status: String? = null

      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return MarkMessageRead.Update_messages_markRead(
          status = _status
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkMessageRead.Update_messages_markRead
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
