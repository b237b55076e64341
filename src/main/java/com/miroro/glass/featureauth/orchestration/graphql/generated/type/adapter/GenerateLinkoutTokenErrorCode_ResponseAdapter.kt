/*
 * Maps GenerateLinkoutTokenErrorCode between the enum and its JSON string. fromJson reads a string
 * and resolves it with safeValueOf, and toJson writes the enum's rawValue back out.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.GenerateLinkoutTokenErrorCode

public object GenerateLinkoutTokenErrorCode_ResponseAdapter :
    Adapter<GenerateLinkoutTokenErrorCode> {
  /**
   * Because of the non-null assertion, a null from nextString surfaces here as
   * NullPointerException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateLinkoutTokenErrorCode = GenerateLinkoutTokenErrorCode.Companion.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GenerateLinkoutTokenErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
