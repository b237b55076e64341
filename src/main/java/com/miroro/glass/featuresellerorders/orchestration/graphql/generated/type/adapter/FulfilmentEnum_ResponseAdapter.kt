/*
 * Converts FulfilmentEnum between its Kotlin form and a JSON string: reading resolves the string
 * through safeValueOf, and writing emits rawValue.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.FulfilmentEnum

object FulfilmentEnum_ResponseAdapter : Adapter<FulfilmentEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FulfilmentEnum {
    // The !! makes a JSON null fail here with a NullPointerException; callers that accept null
    // must wrap this adapter with nullable().
    val rawValue = reader.nextString()!!
    return FulfilmentEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FulfilmentEnum,
  ) {
    writer.value(value.rawValue)
  }
}
