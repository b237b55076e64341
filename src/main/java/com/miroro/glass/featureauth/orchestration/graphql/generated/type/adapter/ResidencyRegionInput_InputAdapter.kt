/*
 * Writes a ResidencyRegionInput as JSON object fields: residencyCountryCode always, as a string,
 * and residencyRegionCode only when set. The adapter only writes. Reading throws an
 * IllegalStateException because the type is not expected in a response.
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
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.ResidencyRegionInput

object ResidencyRegionInput_InputAdapter : Adapter<ResidencyRegionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ResidencyRegionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResidencyRegionInput,
  ) {
    // The country code is required and goes through StringAdapter with no Optional check.
    writer.name("residencyCountryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.residencyCountryCode)
    // Absent leaves residencyRegionCode out of the object, Present(null) writes
    // "residencyRegionCode": null, and Present("x") writes "residencyRegionCode": "x".
    if (value.residencyRegionCode is Optional.Present) {
      writer.name("residencyRegionCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.residencyRegionCode)
    }
  }
}
