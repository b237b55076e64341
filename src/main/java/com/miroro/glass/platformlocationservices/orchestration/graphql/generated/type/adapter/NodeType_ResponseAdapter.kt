/*
 * Converts a NodeType to and from a JSON string, reading via NodeType.safeValueOf on the next
 * string token and writing the value's rawValue.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeType

object NodeType_ResponseAdapter : Adapter<NodeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeType {
    // The !! throws on a null result from nextString, so a null element must be handled by a
    // wrapping nullable() adapter.
    val rawValue = reader.nextString()!!
    return NodeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NodeType,
  ) {
    writer.value(value.rawValue)
  }
}
