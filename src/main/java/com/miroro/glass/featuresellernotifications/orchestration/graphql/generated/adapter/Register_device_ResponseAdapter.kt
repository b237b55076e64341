/*
 * Converts the Register_device mutation response between JSON and its model in two layers. Data
 * reads the create_notification_registerDevice key and passes the nested object to
 * Create_notification_registerDevice, which reads only a status string. Both readers fill local
 * nullable variables while matching names, so a missing key leaves the result null instead of
 * failing. Both writers emit every key, nulls included.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Register_device

object Register_device_ResponseAdapter {
  /**
   * Parses the nested result object, and is called through obj(), which opens and closes that
   * object around this adapter's field loop.
   */
  object Create_notification_registerDevice : Adapter<Register_device.Create_notification_registerDevice> {
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Register_device.Create_notification_registerDevice {
      var _status: String? = null
      // Only index 0, status, is assigned, and any other result from selectName ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Register_device.Create_notification_registerDevice(
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Register_device.Create_notification_registerDevice
    ) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }

  object Data : Adapter<Register_device.Data> {
    val RESPONSE_NAMES: List<String> = listOf("create_notification_registerDevice")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Register_device.Data {
      // Remains null when the key is absent, so callers must handle a Data that carries no
      // registration result.
      var _create_notification_registerDevice: Register_device.Create_notification_registerDevice? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _create_notification_registerDevice =
              Create_notification_registerDevice.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Register_device.Data(
        create_notification_registerDevice = _create_notification_registerDevice
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Register_device.Data
    ) {
      // The key is always written, and a null result becomes a JSON null through nullable().
      writer.name("create_notification_registerDevice")
      Create_notification_registerDevice.obj().nullable().toJson(writer,
          customScalarAdapters, value.create_notification_registerDevice)
    }
  }
}
