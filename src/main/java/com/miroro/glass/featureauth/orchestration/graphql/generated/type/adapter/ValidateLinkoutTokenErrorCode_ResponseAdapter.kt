/*
 * Converts ValidateLinkoutTokenErrorCode to and from JSON: fromJson hands the read string to
 * safeValueOf, and toJson writes rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ValidateLinkoutTokenErrorCode

public object ValidateLinkoutTokenErrorCode_ResponseAdapter : Adapter<ValidateLinkoutTokenErrorCode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ValidateLinkoutTokenErrorCode {
    // The !! throws on a missing string, so a nullable error-code field must pass through a
    // nullable() wrapper that consumes JSON null first.
    val rawValue = reader.nextString()!!
    return ValidateLinkoutTokenErrorCode.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValidateLinkoutTokenErrorCode,
  ) {
    writer.value(value.rawValue)
    }
}
