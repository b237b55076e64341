/*
 * Converts the JSON response of GetNotificationCount to and from its Kotlin models. Data reads the
 * get_notification_getEventsCount field and delegates its object, wrapped by obj().nullable(), to
 * Get_notification_getEventsCount, which reads a single nullable count. Each fromJson loops on
 * selectName, fills fields by their index, and builds the model when the loop stops, so missing
 * keys stay null. Each toJson writes every field, whether null or not.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotificationCount

object GetNotificationCount_ResponseAdapter {
  public object Data : Adapter<GetNotificationCount.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("get_notification_getEventsCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationCount.Data {
      var get_notification_getEventsCount: GetNotificationCount.Get_notification_getEventsCount? =
          null
      // The loop ends once selectName returns an index with no branch here; on a JSON null, the
      // nullable() wrapper yields null instead of reading an object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> get_notification_getEventsCount =
              Get_notification_getEventsCount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationCount.Data(
        get_notification_getEventsCount = get_notification_getEventsCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationCount.Data,
    ) {
      writer.name("get_notification_getEventsCount")
      Get_notification_getEventsCount.obj().nullable().toJson(writer,
          customScalarAdapters, value.get_notification_getEventsCount)
    }
  }

  public object Get_notification_getEventsCount :
      Adapter<GetNotificationCount.Get_notification_getEventsCount> {
    /**
     * Position 0 maps to the count branch below, so adding a field means adding its name here and
     * a matching index branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetNotificationCount.Get_notification_getEventsCount {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter leaves count null when the value is a JSON null instead of
          // defaulting it to 0.
          0 -> count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetNotificationCount.Get_notification_getEventsCount(
        count = count
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetNotificationCount.Get_notification_getEventsCount,
    ) {
      writer.name("count")
      // A null count is written as an explicit JSON null rather than left out.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
