/*
 * Serializes a ValidateLinkoutTokenInput as a single "token" string entry inside an object the
 * caller has opened.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenInput

public object ValidateLinkoutTokenInput_InputAdapter : Adapter<ValidateLinkoutTokenInput> {
  /**
   * Input-only type: reading one from a response throws IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValidateLinkoutTokenInput,
  ) {
    // token is a non-null String written unconditionally, so the serialized object always has
    // exactly this one key, for example {"token": "..."}.
    writer.name("token")
    StringAdapter.toJson(writer, customScalarAdapters, value.token)
  }
}
