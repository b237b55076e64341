/*
 * Converts CancelationReasonEnum values to and from a JSON string: fromJson reads the next string
 * token and hands it to safeValueOf, while toJson writes the value's rawValue.
 * PoLineUpdateDTO_InputAdapter reuses toJson for its cancelationReasonEnum field.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CancelationReasonEnum

object CancelationReasonEnum_ResponseAdapter : Adapter<CancelationReasonEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelationReasonEnum {
    // The !! throws a NullPointerException if the token reads as null, so a nullable field must
    // wrap this adapter with nullable().
    val rawValue = reader.nextString()!!
    return CancelationReasonEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CancelationReasonEnum,
  ) {
    writer.value(value.rawValue)
  }
}
