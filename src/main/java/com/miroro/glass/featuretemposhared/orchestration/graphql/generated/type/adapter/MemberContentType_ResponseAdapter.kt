/*
 * Translates MemberContentType to and from JSON by string: fromJson passes nextString to
 * safeValueOf, and toJson writes rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.MemberContentType

/**
 * A stateless singleton, so sharing it across parses needs no setup.
 */
object MemberContentType_ResponseAdapter : Adapter<MemberContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemberContentType {
    // A null from nextString fails at !! with NullPointerException.
    return MemberContentType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MemberContentType
  ) {
    writer.value(value.rawValue)
  }
}
