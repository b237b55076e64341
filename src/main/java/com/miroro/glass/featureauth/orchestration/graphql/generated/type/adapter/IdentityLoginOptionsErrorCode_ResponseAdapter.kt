/*
 * Writes IdentityLoginOptionsErrorCode as its raw string and reads a string token back into the
 * enum, and each call stands alone.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityLoginOptionsErrorCode

object IdentityLoginOptionsErrorCode_ResponseAdapter : Adapter<IdentityLoginOptionsErrorCode> {
  /**
   * safeValueOf decides whether an unfamiliar string is accepted; this line rejects only a JSON
   * null, through the !!.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityLoginOptionsErrorCode = IdentityLoginOptionsErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentityLoginOptionsErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
