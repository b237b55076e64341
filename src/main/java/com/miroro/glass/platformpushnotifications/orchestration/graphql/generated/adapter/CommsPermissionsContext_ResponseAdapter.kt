/*
 * Converts the JSON data of the commsPermissions response to Kotlin objects and back. The outer
 * Data adapter reads the single root field and passes its value to the CommsPermissions adapter
 * through obj(). obj() opens and closes the nested JSON object, so the inner adapter handles only
 * the status and message names inside it. The inner adapter hands status to the enum adapter and
 * message to the nullable string adapter. toJson follows the same path in reverse.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsPermissionsContext
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsResponseStatus
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter.CommsResponseStatus_ResponseAdapter

public object CommsPermissionsContext_ResponseAdapter {
  public object Data : Adapter<CommsPermissionsContext.Data> {
    /**
     * A name's position in this list is the index selectName returns, so 0 in the when below means
     * commsPermissions; reordering the list means renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("commsPermissions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommsPermissionsContext.Data {
      var _commsPermissions: CommsPermissionsContext.CommsPermissions? = null
      // Reads names until selectName gives an index outside this list. A name that appears twice
      // is read twice, and the later value replaces the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _commsPermissions = CommsPermissions.obj().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The schema makes commsPermissions non-null, so a response without it fails here.
      return CommsPermissionsContext.Data(
        commsPermissions = _commsPermissions!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommsPermissionsContext.Data
    ) {
      writer.name("commsPermissions")
      CommsPermissions.obj().toJson(writer, customScalarAdapters, value.commsPermissions)
    }
  }

  public object CommsPermissions : Adapter<CommsPermissionsContext.CommsPermissions> {
    /**
     * Index 0 is status and index 1 is message, matching the when branches in fromJson; adding or
     * reordering names must keep the two in step.
     */
    public val RESPONSE_NAMES: List<String> = listOf("status", "message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CommsPermissionsContext.CommsPermissions {
      var _status: CommsResponseStatus? = null
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = CommsResponseStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is non-null in the schema and fails when absent; a missing message stays null.
      return CommsPermissionsContext.CommsPermissions(
        status = _status!!,
        message = _message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CommsPermissionsContext.CommsPermissions
    ) {
      writer.name("status")
      CommsResponseStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      // message is written even when it is null, so the output always carries both keys.
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
