/*
 * Lets Apollo turn the JSON string of an item selection field into
 * TempoWM_GLASSMobileItemCarouselConfigsItemSelection and back. The object holds no state, so one
 * shared instance serves every call.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileItemCarouselConfigsItemSelection

object TempoWM_GLASSMobileItemCarouselConfigsItemSelection_ResponseAdapter :
    Adapter<TempoWM_GLASSMobileItemCarouselConfigsItemSelection> {
  /**
   * Consumes exactly one token from the reader. A null from nextString throws at the !!; otherwise
   * safeValueOf decides which value is returned.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): TempoWM_GLASSMobileItemCarouselConfigsItemSelection {
    val rawValue = reader.nextString()!!
    return TempoWM_GLASSMobileItemCarouselConfigsItemSelection.safeValueOf(rawValue)
  }

  /**
   * Serializes by writing rawValue directly, the reverse of the fromJson path.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TempoWM_GLASSMobileItemCarouselConfigsItemSelection,
  ) {
    writer.value(value.rawValue)
  }
}
