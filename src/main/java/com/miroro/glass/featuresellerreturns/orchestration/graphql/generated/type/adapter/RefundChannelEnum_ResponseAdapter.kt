/*
 * Converts RefundChannelEnum to and from one JSON string for Apollo: the read string goes to
 * safeValueOf, the written form is rawValue, and no state is kept.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.RefundChannelEnum

object RefundChannelEnum_ResponseAdapter : Adapter<RefundChannelEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundChannelEnum {
    // A null from nextString throws a NullPointerException here via !!.
    val rawValue = reader.nextString()!!
    return RefundChannelEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefundChannelEnum,
  ) {
    writer.value(value.rawValue)
  }
}
