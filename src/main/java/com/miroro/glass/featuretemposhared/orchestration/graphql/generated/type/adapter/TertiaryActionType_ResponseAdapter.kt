/*
 * Reads and writes TertiaryActionType as a bare JSON string, converting through safeValueOf on the
 * way in and rawValue on the way out.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.TertiaryActionType

object TertiaryActionType_ResponseAdapter : Adapter<TertiaryActionType> {
  /**
   * If nextString yields null, the !! throws NullPointerException, so only a string token produces
   * a TertiaryActionType.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TertiaryActionType {
    val rawValue = reader.nextString()!!
    return TertiaryActionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TertiaryActionType,
  ) {
    writer.value(value.rawValue)
  }
}
