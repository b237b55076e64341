/*
 * Serializes a ValidateTokenInput into request variables. It always writes identityToken and adds
 * a nested ssoOptions object only when that Optional is Present.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateTokenInput

public object ValidateTokenInput_InputAdapter : Adapter<ValidateTokenInput> {
  /**
   * Input types only flow into requests, so parsing one throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValidateTokenInput,
  ) {
    writer.name("identityToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.identityToken)
    // When ssoOptions is Absent the output is just {"identityToken": "..."}; Present(null) adds
    // "ssoOptions": null, and a non-null value is written as a nested object by
    // SsoOptions_InputAdapter via obj().
    if (value.ssoOptions is Optional.Present) {
        writer.name("ssoOptions")
        SsoOptions_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.ssoOptions)
      }
  }
}
