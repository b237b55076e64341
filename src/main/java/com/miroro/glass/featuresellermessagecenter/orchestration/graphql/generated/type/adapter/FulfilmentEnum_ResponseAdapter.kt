/*
 * Converts FulfilmentEnum values to and from their JSON string form: reading passes the string
 * through FulfilmentEnum.safeValueOf, and writing emits the enum's rawValue.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.FulfilmentEnum

object FulfilmentEnum_ResponseAdapter : Adapter<FulfilmentEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FulfilmentEnum {
    // The !! makes a JSON null here throw a NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!

    return FulfilmentEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FulfilmentEnum,
  ) {
    writer.value(value.rawValue)
  }
}
