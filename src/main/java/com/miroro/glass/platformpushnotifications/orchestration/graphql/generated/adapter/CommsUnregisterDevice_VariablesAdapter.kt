/*
 * Writes the variables of the commsUnregisterDevice operation as one "input" entry, produced by
 * the CommsUnregisterDeviceInput adapter inside an object via obj(). Reading variables is not
 * supported, so fromJson throws.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.CommsUnregisterDevice
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter.CommsUnregisterDeviceInput_InputAdapter

public object CommsUnregisterDevice_VariablesAdapter :
    Adapter<CommsUnregisterDevice> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommsUnregisterDevice = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommsUnregisterDevice
  ) {
    // This key must match the variable name "input" that the selections pass as the root field's
    // argument.
    writer.name("input")
    CommsUnregisterDeviceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
