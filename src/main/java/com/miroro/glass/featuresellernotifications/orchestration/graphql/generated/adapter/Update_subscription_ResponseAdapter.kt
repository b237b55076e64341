/*
 * Turns the JSON response of the Update_subscription operation into its Data model and back.
 * Data.fromJson reads the top-level update_notification_updateSubscription field and hands its
 * object to the nested Update_notification_updateSubscription adapter, which reads the string
 * field status. toJson writes the same two levels in the same order. The adapters hold no state,
 * so a single instance serves all calls.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_subscription

object Update_subscription_ResponseAdapter {
  object Data : Adapter<Update_subscription.Data> {
    /**
     * selectName reports a match by its index in this list, so 0 means this key.
     */
    val RESPONSE_NAMES: List<String> = listOf("update_notification_updateSubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Update_subscription.Data {
      // Keeps null if the key is missing or null, so {} gives
      // Data(update_notification_updateSubscription = null).
      var _update_notification_updateSubscription:
          Update_subscription.Update_notification_updateSubscription? = null
      while (true) {
        // The loop exits on any result other than 0. A duplicated key leaves the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces, and nullable() returns null for a JSON null
          // before the nested adapter runs.
          0 -> _update_notification_updateSubscription = Update_notification_updateSubscription.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Update_subscription.Data(
        update_notification_updateSubscription = _update_notification_updateSubscription
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Update_subscription.Data,
    ) {
      // The key is always written, even when the value is null.
      writer.name("update_notification_updateSubscription")
      Update_notification_updateSubscription.obj().nullable().toJson(writer,
          customScalarAdapters, value.update_notification_updateSubscription)
    }
  }

  object Update_notification_updateSubscription :
      Adapter<Update_subscription.Update_notification_updateSubscription> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Update_subscription.Update_notification_updateSubscription {
      // {"status": "x"} stores "x". Without the key, status stays null.
      var _status: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Update_subscription.Update_notification_updateSubscription(
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Update_subscription.Update_notification_updateSubscription,
    ) {
      // Always written, with null for a null status, so fromJson can read the output back.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
