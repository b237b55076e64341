/*
 * Maps the GraphQL enum TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle to and from the
 * single JSON scalar Apollo sees in a response. Reading goes through safeValueOf and writing goes
 * through rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle

object TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle_ResponseAdapter :
    Adapter<TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle> {
  /**
   * Expects the reader to be on a string token. A null from nextString fails at the !! before
   * safeValueOf is called.
   */
  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle {
    val rawValue = reader.nextString()!!
    return TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle.safeValueOf(rawValue)
  }

  /**
   * Emits only the rawValue property, so the serialized form is whatever rawValue the enum
   * constant carries.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TempoWM_GLASSMobileGlobalAlertBannerConfigsBannerIconStyle,
  ) {
    writer.value(value.rawValue)
  }
}
