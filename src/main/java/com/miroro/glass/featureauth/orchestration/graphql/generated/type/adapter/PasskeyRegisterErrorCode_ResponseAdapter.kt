/*
 * Reads and writes PasskeyRegisterErrorCode as a plain JSON string. The incoming token is resolved
 * by safeValueOf, and outgoing values are written as rawValue, so the enum always crosses the wire
 * as its raw string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyRegisterErrorCode

object PasskeyRegisterErrorCode_ResponseAdapter : Adapter<PasskeyRegisterErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PasskeyRegisterErrorCode {
    // If the token is a JSON null, the !! fails with a NullPointerException.
    val rawValue = reader.nextString()!!
    return PasskeyRegisterErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyRegisterErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
