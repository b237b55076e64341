/*
 * Converts FulfillmentPacModuleTypes between JSON and Kotlin: fromJson resolves the next string
 * token with safeValueOf, and toJson emits the value's rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentPacModuleTypes

object FulfillmentPacModuleTypes_ResponseAdapter : Adapter<FulfillmentPacModuleTypes> {
  /**
   * The !! turns a null from nextString into a NullPointerException, so safeValueOf is only
   * reached with a real string.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FulfillmentPacModuleTypes = FulfillmentPacModuleTypes.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FulfillmentPacModuleTypes
  ) {
    writer.value(value.rawValue)
  }
}
