/*
 * Serializes a PasskeyInitInput into the fields of a JSON object for a GraphQL request, emitting
 * each optional field only when it is set. Reading throws, because the type is only sent and never
 * parsed from a response.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyInitInput

object PasskeyInitInput_InputAdapter : Adapter<PasskeyInitInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyInitInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyInitInput,
  ) {
    // An Absent loginId leaves the key out entirely, Present(null) writes "loginId": null, and
    // Present("a") writes "loginId": "a".
    if (value.loginId is Optional.Present) {
      writer.name("loginId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.loginId)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      // obj() wraps the SsoOptions fields in their own braces, nullable() writes a present null as
      // JSON null, and present() unwraps the Optional.
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
  }
}
