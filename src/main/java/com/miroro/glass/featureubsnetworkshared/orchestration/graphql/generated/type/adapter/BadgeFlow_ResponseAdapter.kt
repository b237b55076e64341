/*
 * Converts BadgeFlow between its JSON string form and the typed value for Apollo: fromJson reads
 * one string and maps it through safeValueOf, and toJson writes back rawValue.
 */
package com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureubsnetworkshared.orchestration.graphql.generated.type.BadgeFlow

object BadgeFlow_ResponseAdapter : Adapter<BadgeFlow> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeFlow {
    // A JSON null makes the !! throw instead of producing a value.
    val rawValue = reader.nextString()!!
    return BadgeFlow.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BadgeFlow) {
    writer.value(value.rawValue)
  }
}
