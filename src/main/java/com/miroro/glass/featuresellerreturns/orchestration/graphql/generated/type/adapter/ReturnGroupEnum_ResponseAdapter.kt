/*
 * Converts ReturnGroupEnum to and from one JSON string: fromJson passes the string to safeValueOf
 * and toJson writes rawValue; the object is stateless.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnGroupEnum

object ReturnGroupEnum_ResponseAdapter : Adapter<ReturnGroupEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnGroupEnum {
    // A null from nextString becomes a NullPointerException through !! rather than an enum value.
    val rawValue = reader.nextString()!!
    return ReturnGroupEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReturnGroupEnum,
  ) {
    writer.value(value.rawValue)
  }
}
