/*
 * Writes a GenerateTokenInput as five required string fields in alphabetical key order: authCode,
 * clientId, redirectUrl, scope and verifier. None of them is optional, so there are no Optional
 * checks. Reading this type from JSON throws IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateTokenInput

public object GenerateTokenInput_InputAdapter : Adapter<GenerateTokenInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateTokenInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateTokenInput,
  ) {
    // Every field goes through StringAdapter with a non-null String, so JSON written from this
    // input always carries all five keys.
    writer.name("authCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
    writer.name("clientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientId)
    writer.name("redirectUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.redirectUrl)
    writer.name("scope")
    StringAdapter.toJson(writer, customScalarAdapters, value.scope)
    writer.name("verifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.verifier)
  }
}
