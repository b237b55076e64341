/*
 * Turns a JSON string into a TempoCommonExpandedCollapsed constant with safeValueOf, and writes a
 * constant back as rawValue, for Apollo's parser and writer.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoCommonExpandedCollapsed

object TempoCommonExpandedCollapsed_ResponseAdapter : Adapter<TempoCommonExpandedCollapsed> {
  /**
   * If nextString gives null, !! throws NullPointerException before safeValueOf runs.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TempoCommonExpandedCollapsed = TempoCommonExpandedCollapsed.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TempoCommonExpandedCollapsed
  ) {
    // On a round trip, this rawValue is the text fromJson passes to safeValueOf.
    writer.value(value.rawValue)
  }
}
