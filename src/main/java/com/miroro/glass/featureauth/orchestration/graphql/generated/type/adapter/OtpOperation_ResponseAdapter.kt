/*
 * Serializes the OtpOperation enum as its rawValue string and parses one string back with
 * safeValueOf, so the same text is used for reading and writing.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpOperation

object OtpOperation_ResponseAdapter : Adapter<OtpOperation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtpOperation
      {
    // A JSON null ends decoding here with a NullPointerException from !!.
    val rawValue = reader.nextString()!!
    return OtpOperation.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtpOperation
  ) {
    writer.value(value.rawValue)
  }
}
