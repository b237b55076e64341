/*
 * Converts PasskeyFetchErrorCode to and from its JSON form, a bare string. Reading resolves the
 * next string token through safeValueOf, and writing emits rawValue, so both directions go through
 * the same raw string.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.PasskeyFetchErrorCode

object PasskeyFetchErrorCode_ResponseAdapter : Adapter<PasskeyFetchErrorCode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyFetchErrorCode {
    // The !! throws a NullPointerException if the token is a JSON null rather than a string.
    val rawValue = reader.nextString()!!
    return PasskeyFetchErrorCode.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PasskeyFetchErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
