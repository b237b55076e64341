/*
 * Writes a GenerateLinkoutTokenInput as request JSON fields: an optional nested ssoOptions object
 * followed by the required targetUrl string. Parsing is refused with IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenInput

public object GenerateLinkoutTokenInput_InputAdapter : Adapter<GenerateLinkoutTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateLinkoutTokenInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateLinkoutTokenInput,
  ) {
    // The adapter chain works from the outside in. present() unwraps Optional.Present, nullable()
    // writes JSON null for a null value, and obj() wraps the fields from SsoOptions_InputAdapter
    // in braces. Optional.Absent skips the key.
    if (value.ssoOptions is Optional.Present) {
      writer.name("ssoOptions")
      SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.ssoOptions)
    }
    // targetUrl is non-optional and is written on every call.
    writer.name("targetUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetUrl)
  }
}
