/*
 * Serializes FulfillmentIntent for Apollo: one string token comes in and is resolved by
 * safeValueOf, and rawValue goes out.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentIntent

object FulfillmentIntent_ResponseAdapter : Adapter<FulfillmentIntent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FulfillmentIntent {
    // nextString consumes the next token; a null result makes !! throw NullPointerException.
    return FulfillmentIntent.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FulfillmentIntent
  ) {
    // Reading this output back passes the written rawValue to safeValueOf.
    writer.value(value.rawValue)
  }
}
