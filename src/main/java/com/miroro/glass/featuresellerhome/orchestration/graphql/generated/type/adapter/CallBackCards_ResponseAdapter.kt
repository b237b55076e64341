/*
 * Reads and writes CallBackCards as a plain JSON string. fromJson maps the read text through
 * safeValueOf and toJson emits rawValue, so both directions use the same raw string.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CallBackCards

object CallBackCards_ResponseAdapter : Adapter<CallBackCards> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallBackCards {
    // A null string fails here at !! and never reaches safeValueOf.
    val rawValue = reader.nextString()!!
    return CallBackCards.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CallBackCards
  ) {
    writer.value(value.rawValue)
  }
}
