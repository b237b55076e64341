/*
 * Converts the IdentitySignUpErrorCode enum to and from a bare JSON string. fromJson maps the text
 * through safeValueOf, and toJson writes rawValue back, so reading a value and writing it again
 * keeps the same text.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentitySignUpErrorCode

object IdentitySignUpErrorCode_ResponseAdapter : Adapter<IdentitySignUpErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IdentitySignUpErrorCode {
    // The !! turns a JSON null into a NullPointerException, so only a non-null value ever reaches
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return IdentitySignUpErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IdentitySignUpErrorCode
  ) {
    writer.value(value.rawValue)
  }
}
