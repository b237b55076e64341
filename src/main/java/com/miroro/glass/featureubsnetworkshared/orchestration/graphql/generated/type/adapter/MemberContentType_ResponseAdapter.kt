/*
 * Converts MemberContentType to and from its JSON string for Apollo responses; reading maps the
 * raw string through safeValueOf and writing emits rawValue, so both directions use the same
 * string form.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.MemberContentType

object MemberContentType_ResponseAdapter : Adapter<MemberContentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MemberContentType {
    // The !! throws if the reader yields null, so the field must hold a string.
    val rawValue = reader.nextString()!!
    return MemberContentType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MemberContentType) {
    writer.value(value.rawValue)
  }
}
