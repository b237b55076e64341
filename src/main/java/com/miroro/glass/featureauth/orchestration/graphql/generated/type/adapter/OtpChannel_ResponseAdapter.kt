/*
 * Maps OtpChannel to and from the string used in GraphQL JSON. Decoding passes one string through
 * safeValueOf, and encoding writes rawValue as a bare scalar.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.OtpChannel

object OtpChannel_ResponseAdapter : Adapter<OtpChannel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OtpChannel
      {
    // The !! makes a null token throw a NullPointerException, so this adapter always needs a
    // value.
    val rawValue = reader.nextString()!!
    return OtpChannel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtpChannel
  ) {
    writer.value(value.rawValue)
  }
}
