/*
 * Maps CurrencyUnitEnum to and from its JSON string form: parsing passes the raw string to
 * safeValueOf, and writing emits rawValue as a plain JSON string.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.CurrencyUnitEnum

object CurrencyUnitEnum_ResponseAdapter : Adapter<CurrencyUnitEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrencyUnitEnum {
    // A null token makes the !! throw, so null is never handed to safeValueOf; a field that may be
    // null needs a nullable() wrapper.
    val rawValue = reader.nextString()!!
    return CurrencyUnitEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrencyUnitEnum,
  ) {
    writer.value(value.rawValue)
  }
}
