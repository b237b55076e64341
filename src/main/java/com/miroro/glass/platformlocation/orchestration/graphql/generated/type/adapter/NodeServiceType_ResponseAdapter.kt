/*
 * Converts NodeServiceType to and from its GraphQL string. Reading takes the next JSON string and
 * resolves it through safeValueOf, and writing emits rawValue. LocationInput_InputAdapter uses it
 * for each element of serviceTypes.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.NodeServiceType

object NodeServiceType_ResponseAdapter : Adapter<NodeServiceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeServiceType {
    // The !! turns a null result from nextString into a NullPointerException instead of passing
    // null on to safeValueOf.
    val rawValue = reader.nextString()!!
    return NodeServiceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NodeServiceType,
  ) {
    writer.value(value.rawValue)
  }
}
