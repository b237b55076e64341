package com.miroro.glass.platformtempo.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformtempo.orchestration.graphql.generated.type.NodeErrorCode

/**
 * Maps NodeErrorCode to and from its raw JSON string.
 */
object NodeErrorCode_ResponseAdapter : Adapter<NodeErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NodeErrorCode {
    return NodeErrorCode.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NodeErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
