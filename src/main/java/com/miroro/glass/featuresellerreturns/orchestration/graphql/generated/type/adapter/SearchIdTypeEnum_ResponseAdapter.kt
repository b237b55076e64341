/*
 * Maps SearchIdTypeEnum to and from a single JSON string for Apollo: fromJson hands the string to
 * safeValueOf, toJson writes rawValue, and the object keeps no state.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.SearchIdTypeEnum

object SearchIdTypeEnum_ResponseAdapter : Adapter<SearchIdTypeEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchIdTypeEnum {
    // A null result from nextString fails here with a NullPointerException via !!.
    val rawValue = reader.nextString()!!
    return SearchIdTypeEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchIdTypeEnum,
  ) {
    writer.value(value.rawValue)
  }
}
