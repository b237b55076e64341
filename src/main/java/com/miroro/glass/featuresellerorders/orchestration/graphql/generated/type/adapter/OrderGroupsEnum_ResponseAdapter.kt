/*
 * Reads OrderGroupsEnum from a JSON string through safeValueOf and writes it back out as its
 * rawValue, so a round trip keeps the same string.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderGroupsEnum

object OrderGroupsEnum_ResponseAdapter : Adapter<OrderGroupsEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderGroupsEnum {
    // The !! rejects a JSON null with a NullPointerException; a nullable field must wrap this
    // adapter with nullable().
    val rawValue = reader.nextString()!!
    return OrderGroupsEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderGroupsEnum,
  ) {
    writer.value(value.rawValue)
  }
}
