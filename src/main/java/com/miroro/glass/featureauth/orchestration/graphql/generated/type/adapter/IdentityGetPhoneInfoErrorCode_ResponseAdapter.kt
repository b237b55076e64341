/*
 * Maps IdentityGetPhoneInfoErrorCode to its raw JSON string and parses such a string back, and
 * each direction touches exactly one token.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityGetPhoneInfoErrorCode

object IdentityGetPhoneInfoErrorCode_ResponseAdapter : Adapter<IdentityGetPhoneInfoErrorCode> {
  /**
   * Non-null input is required here, because the !! turns a JSON null into an exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityGetPhoneInfoErrorCode = IdentityGetPhoneInfoErrorCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentityGetPhoneInfoErrorCode,
  ) {
    writer.value(value.rawValue)
  }
}
