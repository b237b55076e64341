/*
 * Bridges PromoDiscountState and JSON: fromJson resolves the next string token through
 * safeValueOf, and toJson emits the constant's rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromoDiscountState

/**
 * The object has no fields, so this one instance serves all parses.
 */
object PromoDiscountState_ResponseAdapter : Adapter<PromoDiscountState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PromoDiscountState {
    // nextString must return non-null, otherwise !! throws NullPointerException.
    return PromoDiscountState.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PromoDiscountState
  ) {
    writer.value(value.rawValue)
  }
}
