/*
 * Converts InitiatedChannelEnum to and from one JSON string: fromJson passes the read string to
 * safeValueOf, toJson writes rawValue, and the object holds no state.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.InitiatedChannelEnum

object InitiatedChannelEnum_ResponseAdapter : Adapter<InitiatedChannelEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitiatedChannelEnum {
    // The !! makes a null result from nextString fail with a NullPointerException before any enum
    // lookup.
    val rawValue = reader.nextString()!!
    return InitiatedChannelEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiatedChannelEnum,
  ) {
    writer.value(value.rawValue)
  }
}
