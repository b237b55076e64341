/*
 * Writes a GetPhoneInfoInput as the fields of a JSON object, and each field appears only when its
 * Optional is Present; reading one is refused. The braces are not written here, so callers wrap
 * this adapter, for example with obj().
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GetPhoneInfoInput

object GetPhoneInfoInput_InputAdapter : Adapter<GetPhoneInfoInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPhoneInfoInput {
    // Input objects are only ever sent, so any attempt to parse one fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetPhoneInfoInput,
  ) {
    if (value.loginId is Optional.Present) {
      writer.name("loginId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.loginId)
    }
    // For example, loginId Absent and ssoOptions Present(null) give just "ssoOptions": null,
    // because nullable() writes the null and loginId is skipped.
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
    }
  }
}
