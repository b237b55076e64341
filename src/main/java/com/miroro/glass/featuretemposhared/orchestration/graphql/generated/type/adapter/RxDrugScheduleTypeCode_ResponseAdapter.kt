/*
 * Reads RxDrugScheduleTypeCode from a JSON string token through safeValueOf and writes values back
 * as rawValue, covering both directions Apollo calls.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RxDrugScheduleTypeCode

object RxDrugScheduleTypeCode_ResponseAdapter : Adapter<RxDrugScheduleTypeCode> {
  /**
   * The !! means a null from nextString throws NullPointerException rather than reaching
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RxDrugScheduleTypeCode = RxDrugScheduleTypeCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RxDrugScheduleTypeCode
  ) {
    writer.value(value.rawValue)
  }
}
