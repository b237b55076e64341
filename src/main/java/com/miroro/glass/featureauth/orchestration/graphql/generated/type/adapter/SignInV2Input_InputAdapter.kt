/*
 * Writes a SignInV2Input as the fields of a JSON object. loginId and password are always written.
 * loginIdType, rememberMe, ssoOptions and useCase are wrapped in Optional and written only when
 * present, so an absent value leaves its key out instead of sending null. Reading is rejected, as
 * for every input adapter here.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInV2Input

object SignInV2Input_InputAdapter : Adapter<SignInV2Input> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInV2Input {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignInV2Input,
  ) {
    writer.name("loginId")
    StringAdapter.toJson(writer, customScalarAdapters, value.loginId)
    // The Present check decides whether the key exists at all. Optional.Absent writes nothing,
    // Present(null) writes "loginIdType": null, and Present(value) writes the enum's string.
    if (value.loginIdType is Optional.Present) {
      writer.name("loginIdType")
      // The present() adapter unwraps the Optional, and nullable() writes JSON null for a null
      // inner value, so the chain matches the Optional<LoginType?> shape.
      LoginType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.loginIdType)
    }
    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
    if (value.rememberMe is Optional.Present) {
      writer.name("rememberMe")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.rememberMe)
    }
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      // obj() opens and closes a nested JSON object around SsoOptions_InputAdapter, whose own
      // toJson writes only the fields.
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
    if (value.useCase is Optional.Present) {
      writer.name("useCase")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.useCase)
    }
  }
}
