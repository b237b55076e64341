/*
 * Converts the SignInOtpType enum to and from its JSON string form. fromJson reads one string
 * token and maps it through safeValueOf; toJson writes back the same raw string, so a value
 * round-trips as its wire text.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.SignInOtpType

object SignInOtpType_ResponseAdapter : Adapter<SignInOtpType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInOtpType {
    // The non-null assertion turns a null string token into a NullPointerException, so this
    // adapter only accepts a string in this position.
    val rawValue = reader.nextString()!!
    return SignInOtpType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SignInOtpType,
  ) {
    // Writes rawValue, the same text fromJson passes to safeValueOf, keeping both directions in
    // step.
    writer.value(value.rawValue)
  }
}
