/*
 * Writes a PasskeySignInInput as JSON object fields for a request, emitting loginId, params,
 * ssoOptions and useCase each only when set. The nested params and ssoOptions objects go to their
 * own input adapters, wrapped by obj() so each gets its own braces. Reading throws because the
 * type is input only.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeySignInInput

object PasskeySignInInput_InputAdapter : Adapter<PasskeySignInInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeySignInInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeySignInInput,
  ) {
    // All four fields follow the same rule: Absent omits the key, Present(null) writes a JSON
    // null, and Present(x) writes x.
    if (value.loginId is Optional.Present) {
      writer.name("loginId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.loginId)
    }
    if (value.params is Optional.Present) {
      writer.name("params")
      // nullable() writes a null params as JSON null without calling
      // PasskeySignInParams_InputAdapter.
      PasskeySignInParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.params)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.useCase)
    }
  }
}
