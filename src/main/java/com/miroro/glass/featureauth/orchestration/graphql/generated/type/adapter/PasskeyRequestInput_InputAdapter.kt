/*
 * Writes a PasskeyRequestInput as JSON object fields for a request, emitting credentialId and
 * ssoOptions only when each holds Optional.Present. Reading throws an IllegalStateException, since
 * the type is only sent and never received.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRequestInput

object PasskeyRequestInput_InputAdapter : Adapter<PasskeyRequestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRequestInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyRequestInput,
  ) {
    // Optional.Absent sends no credentialId key at all, while Optional.Present(null) sends
    // "credentialId": null. This lets the server tell an unset value from an explicit null.
    if (value.credentialId is Optional.Present) {
      writer.name("credentialId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.credentialId)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
  }
}
