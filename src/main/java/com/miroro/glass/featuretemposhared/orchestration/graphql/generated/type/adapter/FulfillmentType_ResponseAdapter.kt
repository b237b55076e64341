/*
 * Apollo adapter for FulfillmentType that reads a JSON string and looks it up with safeValueOf,
 * and writes a constant back as its rawValue.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType

object FulfillmentType_ResponseAdapter : Adapter<FulfillmentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FulfillmentType {
    // A null from nextString stops at !! with NullPointerException.
    return FulfillmentType.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FulfillmentType
  ) {
    // The rawValue written here is what fromJson later passes to safeValueOf when this output is
    // parsed again.
    writer.value(value.rawValue)
  }
}
