/*
 * Writes an IdentityPhoneNumberInput as JSON object fields and refuses to read one. countryCode
 * and isoCountryCode appear only when their Optional is Present, while number is always written as
 * a non-null string. The object braces are not opened here, so the caller must supply them.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.IdentityPhoneNumberInput

object IdentityPhoneNumberInput_InputAdapter : Adapter<IdentityPhoneNumberInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdentityPhoneNumberInput {
    // Input objects only travel outward, so parsing one is always an error.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IdentityPhoneNumberInput,
  ) {
    if (value.countryCode is Optional.Present) {
      writer.name("countryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.countryCode)
    }
    if (value.isoCountryCode is Optional.Present) {
      writer.name("isoCountryCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.isoCountryCode)
    }
    // For example, countryCode Present("1"), isoCountryCode Absent and number "12345" produce
    // "countryCode":"1","number":"12345".
    writer.name("number")
    StringAdapter.toJson(writer, customScalarAdapters, value.number)
  }
}
