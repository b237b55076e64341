/*
 * Converts PoLineStatusEnum to and from its JSON string: fromJson passes the raw string to
 * safeValueOf, and toJson writes rawValue.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoLineStatusEnum

object PoLineStatusEnum_ResponseAdapter : Adapter<PoLineStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PoLineStatusEnum {
    // The !! throws on a JSON null rather than passing it on, so a field that may be null must
    // wrap this adapter with nullable().
    val rawValue = reader.nextString()!!
    return PoLineStatusEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PoLineStatusEnum,
  ) {
    writer.value(value.rawValue)
  }
}
