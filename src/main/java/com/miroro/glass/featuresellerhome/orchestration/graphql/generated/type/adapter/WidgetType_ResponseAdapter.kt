/*
 * Serializes WidgetType as a JSON string. fromJson hands the text read from the reader to
 * safeValueOf, and toJson writes rawValue, with no state kept between calls.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.WidgetType

object WidgetType_ResponseAdapter : Adapter<WidgetType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WidgetType {
    val rawValue = reader.nextString()!!
    return WidgetType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: WidgetType
  ) {
    // Only the raw string is written, so reading it back goes through safeValueOf again.
    writer.value(value.rawValue)
  }
}
