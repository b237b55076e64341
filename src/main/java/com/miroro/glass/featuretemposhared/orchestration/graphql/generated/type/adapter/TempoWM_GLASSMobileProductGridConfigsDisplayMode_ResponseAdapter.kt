/*
 * Handles JSON conversion for TempoWM_GLASSMobileProductGridConfigsDisplayMode: fromJson turns a
 * string into the enum, and toJson writes the enum's rawValue back.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileProductGridConfigsDisplayMode

object TempoWM_GLASSMobileProductGridConfigsDisplayMode_ResponseAdapter :
    Adapter<TempoWM_GLASSMobileProductGridConfigsDisplayMode> {
  /**
   * The string is passed on as read, with no trimming or case change, before safeValueOf resolves
   * it. A null from nextString throws at the !!.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): TempoWM_GLASSMobileProductGridConfigsDisplayMode {
    val rawValue = reader.nextString()!!
    return TempoWM_GLASSMobileProductGridConfigsDisplayMode.safeValueOf(rawValue)
  }

  /**
   * Writes one value and nothing else, so any enclosing object or array structure is left to the
   * caller.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TempoWM_GLASSMobileProductGridConfigsDisplayMode,
  ) {
    writer.value(value.rawValue)
  }
}
