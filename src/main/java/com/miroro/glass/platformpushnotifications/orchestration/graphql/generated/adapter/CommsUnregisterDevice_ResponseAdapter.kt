/*
 * Converts the JSON data of the commsUnregisterDevice response to Kotlin objects and back. Data
 * reads the one root field and delegates its object to the CommsUnregisterDevice adapter, wrapped
 * in obj() so that the nested object's braces are handled outside it. That inner adapter reads
 * status through the shared CommsResponseStatus enum adapter and message as a nullable string,
 * then builds a CommsUnregisterDeviceResult. The shape is the same as the commsPermissions
 * adapters, differing only in the root field name and the result class. The Kotlin types are
 * written fully qualified because the inner adapter object shares the simple name
 * CommsUnregisterDevice.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter.CommsResponseStatus_ResponseAdapter

public object CommsUnregisterDevice_ResponseAdapter {
  public object Data :
      Adapter<com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.Data> {
    /**
     * Index 0 from selectName corresponds to commsUnregisterDevice; the when below relies on this
     * position.
     */
    public val RESPONSE_NAMES: List<String> = listOf("commsUnregisterDevice")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.Data {
      var _commsUnregisterDevice:
          com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.CommsUnregisterDeviceResult?
          = null
      // Any index other than 0 ends the loop. A repeated commsUnregisterDevice key overwrites the
      // value read before it.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commsUnregisterDevice =
              CommsUnregisterDevice.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The schema makes commsUnregisterDevice non-null, so a response without it fails here.
      return com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.Data(
        commsUnregisterDevice = _commsUnregisterDevice!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.Data
    ) {
      // Only the name and its nested value are written here; the enclosing data object must
      // already be open on the writer.
      writer.name("commsUnregisterDevice")
      CommsUnregisterDevice.obj().toJson(writer, customScalarAdapters,
          value.commsUnregisterDevice)
    }
  }

  public object CommsUnregisterDevice :
      Adapter<com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.CommsUnregisterDeviceResult> {
    /**
     * Position 0 is status and position 1 is message; the when branches in fromJson depend on this
     * order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status", "message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.CommsUnregisterDeviceResult {
      var _status: CommsResponseStatus? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The last value read wins, so a payload with status twice keeps the second one.
          0 -> _status = CommsResponseStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is non-null in the schema and fails when absent; a missing message stays null.
      return com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.CommsUnregisterDeviceResult(
        status = _status!!,
        message = _message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice.CommsUnregisterDeviceResult
    ) {
      writer.name("status")
      CommsResponseStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      // message is always emitted, and it is written as JSON null when value.message is null.
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
