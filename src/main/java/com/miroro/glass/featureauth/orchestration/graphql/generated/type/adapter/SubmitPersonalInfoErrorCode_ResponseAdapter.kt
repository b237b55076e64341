/*
 * Converts the SubmitPersonalInfoErrorCode enum to and from its JSON string. Reading takes one
 * string token and maps it with safeValueOf, and writing emits rawValue.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SubmitPersonalInfoErrorCode

object SubmitPersonalInfoErrorCode_ResponseAdapter : Adapter<SubmitPersonalInfoErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitPersonalInfoErrorCode {
    // A null token fails on the non-null assertion before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return SubmitPersonalInfoErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SubmitPersonalInfoErrorCode,
  ) {
    // Emits a bare string value, so the caller must already have written the field name.
    writer.value(value.rawValue)
  }
}
