/*
 * Serializes CommsPermissionsInput for a GraphQL request. appId is always written, while the live
 * activity and push permission blocks appear only when their Optional is Present. Each block is
 * nested as its own JSON object through the matching input adapter, and deserializing is refused.
 */
package com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.platformpushnotifications.orchestration.graphql.generated.type.CommsPermissionsInput

object CommsPermissionsInput_InputAdapter : Adapter<CommsPermissionsInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommsPermissionsInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommsPermissionsInput,
  ) {
    writer.name("appId")
    StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    // An Absent Optional omits the key entirely, which differs from sending null. Present(null)
    // passes this check, and the nullable() layer then writes a JSON null.
    if (value.liveActivityPermission is Optional.Present) {
      writer.name("liveActivityPermission")
      // present() unwraps the Optional and obj() adds the braces around the fields that
      // LiveActivityPermission_InputAdapter writes.
      LiveActivityPermission_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.liveActivityPermission)
    }

    if (value.pushPermission is Optional.Present) {
      writer.name("pushPermission")
      PushPermission_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pushPermission)
    }
  }
}
