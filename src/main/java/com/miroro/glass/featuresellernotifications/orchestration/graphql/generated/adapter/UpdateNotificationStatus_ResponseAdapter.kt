/*
 * Converts the JSON response of the UpdateNotificationStatus operation into its Data model and
 * back again. Data.fromJson reads the single top-level field and passes its object value to the
 * nested Update_notification_updateEventsStatus adapter, which reads the string field status.
 * toJson walks the same path in reverse. Neither adapter keeps state between calls, so one shared
 * instance can serve every response.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.UpdateNotificationStatus

object UpdateNotificationStatus_ResponseAdapter {
  object Data : Adapter<UpdateNotificationStatus.Data> {
    /**
     * The index of a name in this list is the number selectName returns, so 0 stands for this key.
     */
    val RESPONSE_NAMES: List<String> = listOf("update_notification_updateEventsStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationStatus.Data {
      // Stays null when the key is missing or its JSON value is null, so a response {} yields
      // Data(update_notification_updateEventsStatus = null).
      var _update_notification_updateEventsStatus: UpdateNotificationStatus.Update_notification_updateEventsStatus? = null
      while (true) {
        // Any result other than 0 ends the loop. If the key appears twice, the later value
        // overwrites the earlier one.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object, and nullable() returns null for a JSON
          // null without calling the nested adapter.
          0 -> _update_notification_updateEventsStatus = Update_notification_updateEventsStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotificationStatus.Data(
        update_notification_updateEventsStatus = _update_notification_updateEventsStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNotificationStatus.Data,
    ) {
      // The key is always written, as null when the value is null, so the serialized object never
      // drops the field.
      writer.name("update_notification_updateEventsStatus")
      Update_notification_updateEventsStatus.obj().nullable().toJson(writer,
          customScalarAdapters, value.update_notification_updateEventsStatus)
    }
  }

  object Update_notification_updateEventsStatus :
      Adapter<UpdateNotificationStatus.Update_notification_updateEventsStatus> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateNotificationStatus.Update_notification_updateEventsStatus {
      // For {"status": "x"} the loop stores "x" and then stops. For {} status stays null.
      var _status: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateNotificationStatus.Update_notification_updateEventsStatus(
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateNotificationStatus.Update_notification_updateEventsStatus,
    ) {
      // The status key is written even when the value is null, which keeps toJson output readable
      // by fromJson above.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
