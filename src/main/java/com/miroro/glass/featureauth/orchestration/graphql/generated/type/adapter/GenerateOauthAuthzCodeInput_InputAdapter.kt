/*
 * Writes a GenerateOauthAuthzCodeInput as a single request field, ssoOptions, which is required
 * and emitted as a nested JSON object. Parsing from JSON is refused with IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateOauthAuthzCodeInput

public object GenerateOauthAuthzCodeInput_InputAdapter : Adapter<GenerateOauthAuthzCodeInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateOauthAuthzCodeInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateOauthAuthzCodeInput,
  ) {
    writer.name("ssoOptions")
    // With no present() or nullable(), the value is passed straight through, and obj() writes the
    // opening and closing braces around the SsoOptions fields.
    SsoOptions_InputAdapter.obj().toJson(writer, customScalarAdapters, value.ssoOptions)
  }
}
