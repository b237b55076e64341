/*
 * Converts the Unregister_device mutation response between JSON and its model. Data reads the
 * create_notification_unregisterDevice key and passes the nested object to
 * Create_notification_unregisterDevice, which reads a single status string. Missing keys leave
 * values null, and writing always emits each key, using a JSON null wherever the model holds null.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Unregister_device

object Unregister_device_ResponseAdapter {
  object Create_notification_unregisterDevice : Adapter<Unregister_device.Create_notification_unregisterDevice> {
    /**
     * Index 0 in this list is the only branch in fromJson, so the list and the when must stay in
     * step.
     */
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Unregister_device.Create_notification_unregisterDevice {
      var _status: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For example, {"status": "s"} gives status = "s", while {} or {"status": null} gives status
      // = null.
      return Unregister_device.Create_notification_unregisterDevice(
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Unregister_device.Create_notification_unregisterDevice
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Data : Adapter<Unregister_device.Data> {
    val RESPONSE_NAMES: List<String> = listOf("create_notification_unregisterDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Unregister_device.Data {
      // Stays null if the key is missing or its value is a JSON null, and a repeated key replaces
      // the earlier value.
      var _create_notification_unregisterDevice: Unregister_device.Create_notification_unregisterDevice? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() begins and ends the nested object around the inner adapter, which itself only
          // loops over field names.
          0 -> _create_notification_unregisterDevice =
              Create_notification_unregisterDevice.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Unregister_device.Data(
        create_notification_unregisterDevice = _create_notification_unregisterDevice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Unregister_device.Data
    ) {
      // Writes the key even when the result is null, which mirrors the read path's acceptance of
      // null.
      writer.name("create_notification_unregisterDevice")
      Create_notification_unregisterDevice.obj().nullable().toJson(writer,
          customScalarAdapters, value.create_notification_unregisterDevice)
    }
  }
}
