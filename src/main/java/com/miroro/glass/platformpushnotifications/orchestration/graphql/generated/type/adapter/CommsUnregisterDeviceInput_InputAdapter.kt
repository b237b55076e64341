/*
 * Writes a CommsUnregisterDeviceInput as the fields of a GraphQL input object. appId, bundleId and
 * customerId are required strings that are always written, while appVersion and osVersion are
 * optional strings included only when Present. Keys go out in the order coded, and reading this
 * type from JSON throws an IllegalStateException.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsUnregisterDeviceInput

object CommsUnregisterDeviceInput_InputAdapter : Adapter<CommsUnregisterDeviceInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommsUnregisterDeviceInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommsUnregisterDeviceInput,
  ) {
    writer.name("appId")
    StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    // Absent leaves appVersion out of the request. Present(null) still writes the key with a JSON
    // null, because NullableStringAdapter accepts null once present() has unwrapped the Optional.
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
    }

    writer.name("bundleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.bundleId)
    writer.name("customerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerId)
    if (value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osVersion)
    }
  }
}
