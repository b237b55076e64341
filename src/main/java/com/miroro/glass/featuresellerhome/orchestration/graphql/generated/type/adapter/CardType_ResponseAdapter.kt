/*
 * Adapter for CardType values carried as JSON strings. fromJson turns the text into a CardType via
 * safeValueOf, and toJson writes the rawValue string back out.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.CardType

object CardType_ResponseAdapter : Adapter<CardType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardType {
    val rawValue = reader.nextString()!!
    return CardType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CardType
  ) {
    // The custom scalar adapters go unused in both directions.
    writer.value(value.rawValue)
  }
}
