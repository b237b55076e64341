/*
 * Serializes InputPageInfo as GraphQL input, writing offset and limit only when each is
 * Optional.Present, so fields that were never set do not appear in the request; reading one
 * throws.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.InputPageInfo

object InputPageInfo_InputAdapter : Adapter<InputPageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputPageInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputPageInfo,
  ) {
    // Absent leaves the key out entirely, while Present(null) still writes "offset": null through
    // the nullable adapter; for example, Present(20) writes "offset": 20.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
    // The same rule as offset applies: limit is skipped unless it is Present.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
