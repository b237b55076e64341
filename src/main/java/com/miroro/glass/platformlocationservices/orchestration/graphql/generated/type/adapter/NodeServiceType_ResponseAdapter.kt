/*
 * Converts a NodeServiceType to and from a JSON string. The read side resolves the next string
 * token through NodeServiceType.safeValueOf, and the write side emits rawValue.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeServiceType

object NodeServiceType_ResponseAdapter : Adapter<NodeServiceType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeServiceType {
    // The !! throws if nextString yields null; LocationInput_InputAdapter wraps this adapter in
    // nullable() so that null list elements never reach it.
    val rawValue = reader.nextString()!!
    return NodeServiceType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NodeServiceType,
  ) {
    writer.value(value.rawValue)
  }
}
