/*
 * Writes a PasskeyRegisterInput as JSON object fields for a request. params and ssoOptions are
 * each included only when set, and each nested object is serialized by its own input adapter.
 * Reading is rejected with an IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterInput

object PasskeyRegisterInput_InputAdapter : Adapter<PasskeyRegisterInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyRegisterInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyRegisterInput,
  ) {
    // Absent omits the key, and Present(null) sends "params": null. Otherwise
    // PasskeyRegistrationParams_InputAdapter writes the nested fields inside the braces added by
    // obj().
    if (value.params is Optional.Present) {
      writer.name("params")
      PasskeyRegistrationParams_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.params)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
  }
}
