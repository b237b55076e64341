/*
 * Serializes and parses SpecialCtaType as a JSON string: fromJson looks the token up with
 * safeValueOf, and toJson writes rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SpecialCtaType

/**
 * The object is stateless, so one shared instance serves every call.
 */
object SpecialCtaType_ResponseAdapter : Adapter<SpecialCtaType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SpecialCtaType {
    // The !! throws NullPointerException when nextString returns null.
    return SpecialCtaType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SpecialCtaType
  ) {
    writer.value(value.rawValue)
  }
}
