/*
 * Maps ProviderType between its JSON string and the Kotlin type, parsing with safeValueOf on read
 * and writing rawValue on write. It keeps no state, so every caller shares the single object.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.ProviderType

object ProviderType_ResponseAdapter : Adapter<ProviderType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProviderType {
    // Non-null assertion: a null token throws.
    val rawValue = reader.nextString()!!
    return ProviderType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProviderType
  ) {
    writer.value(value.rawValue)
  }
}
