/*
 * Adapts BadgeFlow for Apollo's JSON layer, turning a string token into a constant through
 * safeValueOf and a constant back into its rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.BadgeFlow

object BadgeFlow_ResponseAdapter : Adapter<BadgeFlow> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BadgeFlow {
    return BadgeFlow.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BadgeFlow
  ) {
    // When this output is parsed again, fromJson hands the rawValue written here to safeValueOf.
    writer.value(value.rawValue)
  }
}
