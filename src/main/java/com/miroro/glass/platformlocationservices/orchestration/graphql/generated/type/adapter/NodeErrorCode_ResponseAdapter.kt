/*
 * Converts a NodeErrorCode to and from a JSON string. fromJson passes the next string token to
 * NodeErrorCode.safeValueOf, and toJson writes the value's rawValue back out.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.NodeErrorCode

object NodeErrorCode_ResponseAdapter : Adapter<NodeErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeErrorCode {
    // The !! throws when nextString yields null, so nullable error codes depend on a surrounding
    // nullable() adapter.
    val rawValue = reader.nextString()!!
    return NodeErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NodeErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
