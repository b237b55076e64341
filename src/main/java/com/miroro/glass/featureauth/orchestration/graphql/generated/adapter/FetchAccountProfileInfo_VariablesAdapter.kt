/*
 * Serializes the variables of the FetchAccountProfileInfo operation as a single boolean entry
 * inside an object the caller has already opened, and refuses to read variables back from JSON.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featureauth.orchestration.graphql.generated.FetchAccountProfileInfo

object FetchAccountProfileInfo_VariablesAdapter : Adapter<FetchAccountProfileInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchAccountProfileInfo {
    // Variables only travel outward in a request, so any attempt to read them throws instead of
    // building a value.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchAccountProfileInfo) {
    writer.name("shouldFetchAddress")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldFetchAddress)
  }
}
