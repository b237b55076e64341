/*
 * Converts PromotionMessageBadgeStyleId for Apollo, turning a JSON string into a constant with
 * safeValueOf and a constant into its rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromotionMessageBadgeStyleId

object PromotionMessageBadgeStyleId_ResponseAdapter : Adapter<PromotionMessageBadgeStyleId> {
  /**
   * The !! raises NullPointerException if nextString returns null, so safeValueOf never sees null
   * here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PromotionMessageBadgeStyleId = PromotionMessageBadgeStyleId.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromotionMessageBadgeStyleId
  ) {
    writer.value(value.rawValue)
  }
}
