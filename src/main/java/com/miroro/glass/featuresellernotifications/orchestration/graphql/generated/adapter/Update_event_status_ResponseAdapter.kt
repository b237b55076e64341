/*
 * Maps the JSON response of the Update_event_status operation to its Data model and back. Data
 * handles the top-level updateEventsStatus field and delegates its object to the
 * UpdateEventsStatus adapter, which holds only the string field status. Reading and writing follow
 * the same two-level path, and no state is kept between calls.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_event_status

object Update_event_status_ResponseAdapter {
  object Data : Adapter<Update_event_status.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateEventsStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Update_event_status.Data {
      // Remains null if updateEventsStatus is absent or null, so {} produces
      // Data(updateEventsStatus = null).
      var _updateEventsStatus: Update_event_status.UpdateEventsStatus? = null
      while (true) {
        // Only index 0 is handled. Any other selectName result ends the loop, and a repeated key
        // overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null through as null, while obj() reads the nested object's
          // braces around the nested fromJson call.
          0 -> _updateEventsStatus = UpdateEventsStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Update_event_status.Data(
        updateEventsStatus = _updateEventsStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Update_event_status.Data,
    ) {
      // The field is always emitted, with a JSON null when updateEventsStatus is null.
      writer.name("updateEventsStatus")
      UpdateEventsStatus.obj().nullable().toJson(writer,
          customScalarAdapters, value.updateEventsStatus)
    }
  }

  object UpdateEventsStatus : Adapter<Update_event_status.UpdateEventsStatus> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Update_event_status.UpdateEventsStatus {
      // {"status": "x"} gives UpdateEventsStatus(status = "x"). A missing or null status leaves it
      // null.
      var _status: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Update_event_status.UpdateEventsStatus(
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Update_event_status.UpdateEventsStatus,
    ) {
      // Written unconditionally, so a null status is serialized as "status": null.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
