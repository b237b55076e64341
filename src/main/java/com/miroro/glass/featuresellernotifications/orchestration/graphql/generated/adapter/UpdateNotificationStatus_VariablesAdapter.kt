/*
 * Writes the variables of the UpdateNotificationStatus operation as JSON. Reading them back is not
 * supported. Only the input variable is handled, as a nullable list of nullable EventInput
 * objects.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.UpdateNotificationStatus
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.EventInput_InputAdapter

object UpdateNotificationStatus_VariablesAdapter : Adapter<UpdateNotificationStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateNotificationStatus {
    // Variables only travel outward, so any attempt to read them fails at once with this
    // exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateNotificationStatus,
  ) {
    // With Optional.Absent no key is written at all, while Optional.Present(null) writes "input":
    // null.
    if (value.input is Optional.Present) {
      writer.name("input")
      // present() unwraps the Optional. The outer nullable() allows a null list, list() writes a
      // JSON array, and the inner nullable() lets single entries be null.
      EventInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.input)
    }
  }
}
