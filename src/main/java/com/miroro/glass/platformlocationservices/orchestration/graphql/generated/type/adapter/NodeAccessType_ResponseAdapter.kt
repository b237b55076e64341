/*
 * Converts a NodeAccessType to and from its JSON string form. Reading takes the next string token
 * and resolves it through NodeAccessType.safeValueOf, and writing emits the value's rawValue.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeAccessType

object NodeAccessType_ResponseAdapter : Adapter<NodeAccessType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeAccessType {
    // The !! throws if nextString yields null, so a JSON null has to be caught first by a wrapping
    // nullable() adapter.
    val rawValue = reader.nextString()!!
    return NodeAccessType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NodeAccessType,
  ) {
    writer.value(value.rawValue)
  }
}
