/*
 * Converts OrderType to and from a JSON string: parsing resolves the string with safeValueOf, and
 * writing emits rawValue.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderType

object OrderType_ResponseAdapter : Adapter<OrderType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderType {
    // A null token makes the !! throw, so safeValueOf only ever receives a non-null string;
    // nullable fields need a nullable() wrapper.
    val rawValue = reader.nextString()!!
    return OrderType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderType,
  ) {
    writer.value(value.rawValue)
  }
}
