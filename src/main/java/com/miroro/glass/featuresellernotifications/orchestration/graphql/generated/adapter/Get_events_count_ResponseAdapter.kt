/*
 * Converts the Get_events_count response between JSON and its model. Data handles the top-level
 * getEventsCount key and passes the nested object to GetEventsCount, which holds a single nullable
 * integer count.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Get_events_count

object Get_events_count_ResponseAdapter {
  object Data : Adapter<Get_events_count.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getEventsCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Get_events_count.Data {
      // Stays null if the key is missing or if the response carries a JSON null for it.
      var _getEventsCount: Get_events_count.GetEventsCount? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around GetEventsCount.fromJson, and
          // nullable() accepts a JSON null without calling that adapter at all.
          0 -> _getEventsCount =
              GetEventsCount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Get_events_count.Data(
        getEventsCount = _getEventsCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Get_events_count.Data
    ) {
      writer.name("getEventsCount")
      GetEventsCount.obj().nullable().toJson(writer, customScalarAdapters, value.getEventsCount)
    }
  }

  object GetEventsCount : Adapter<Get_events_count.GetEventsCount> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Get_events_count.GetEventsCount {
      // For example, {"count": 3} matches index 0 and gives count = 3, while {} leaves the loop at
      // once and gives count = null.
      var _count: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Get_events_count.GetEventsCount(
        count = _count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Get_events_count.GetEventsCount
    ) {
      // A null count is written as an explicit JSON null, so the key is always present in the
      // output.
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
