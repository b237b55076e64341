/*
 * Maps BadgeContentType to and from JSON: fromJson reads one string token and resolves it with
 * safeValueOf, and toJson writes the constant's rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeContentType

/**
 * The object holds no state, so one instance serves every call.
 */
object BadgeContentType_ResponseAdapter : Adapter<BadgeContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeContentType {
    // If nextString returns null, the !! throws NullPointerException before safeValueOf is
    // reached.
    return BadgeContentType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BadgeContentType
  ) {
    writer.value(value.rawValue)
  }
}
