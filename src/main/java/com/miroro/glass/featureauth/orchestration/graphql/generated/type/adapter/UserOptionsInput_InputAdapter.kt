/*
 * Serializes a UserOptionsInput into request variables as name/value pairs inside an object opened
 * by the caller. All four of its fields are Optional, so an input whose fields are all Absent
 * produces no keys at all.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.UserOptionsInput

public object UserOptionsInput_InputAdapter : Adapter<UserOptionsInput> {
  /**
   * Input types are never parsed from responses, and this path throws IllegalStateException if it
   * is reached.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserOptionsInput,
  ) {
    // Absent omits the loginId key, while Present(null) writes an explicit JSON null.
    if (value.loginId is Optional.Present) {
        writer.name("loginId")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.loginId)
      }
    if (value.loginIdType is Optional.Present) {
        writer.name("loginIdType")
        // The enum response adapter is reused for input, since its toJson only writes the enum's
        // rawValue string; nullable() turns Present(null) into JSON null before that adapter is
        // called.
        LoginType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.loginIdType)
      }
    if (value.phone is Optional.Present) {
        writer.name("phone")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
      }
    if (value.ssoOptions is Optional.Present) {
        writer.name("ssoOptions")
        // obj() wraps SsoOptions_InputAdapter in its own nested JSON object, because that adapter
        // only writes the inner name/value pairs.
        SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
      }
  }
}
