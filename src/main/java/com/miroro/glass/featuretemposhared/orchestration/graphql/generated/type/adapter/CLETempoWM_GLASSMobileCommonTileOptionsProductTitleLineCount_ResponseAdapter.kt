/*
 * Reads and writes CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount as a JSON scalar:
 * the incoming string token goes through safeValueOf, and outgoing values are written as rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount

/**
 * The object has no fields, so the single instance can be shared by every parse.
 */
object CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter : Adapter<CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount> {
  /**
   * The token must be non-null, since !! throws NullPointerException on a null result from
   * nextString.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount =
      CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CLETempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount
  ) {
    writer.value(value.rawValue)
  }
}
