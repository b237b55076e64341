/*
 * Converts the GraphQL enum TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount between its
 * JSON string form and the Kotlin type, for Apollo to use when it parses or writes responses.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount

object TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount_ResponseAdapter :
    Adapter<TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount> {
  /**
   * Reads one string token and passes it to the type's safeValueOf. If nextString returns null,
   * the !! throws NullPointerException instead of producing a value.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount {
    val rawValue = reader.nextString()!!
    return TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount.safeValueOf(rawValue)
  }

  /**
   * Writes rawValue as the JSON value, mirroring what fromJson consumes.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TempoWM_GLASSMobileCommonTileOptionsProductTitleLineCount,
  ) {
    writer.value(value.rawValue)
  }
}
