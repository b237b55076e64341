/*
 * Converts OrderGroupsEnum to and from its JSON string form. Writing uses the enum's rawValue, and
 * reading hands the string to safeValueOf.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.OrderGroupsEnum

public object OrderGroupsEnum_ResponseAdapter : Adapter<OrderGroupsEnum> {
  /**
   * A JSON null makes the !! throw, so this adapter only fits positions where the value is never
   * null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderGroupsEnum = OrderGroupsEnum.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderGroupsEnum,
  ) {
    writer.value(value.rawValue)
  }
}
