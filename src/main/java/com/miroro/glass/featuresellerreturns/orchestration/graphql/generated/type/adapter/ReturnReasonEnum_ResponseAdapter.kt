/*
 * Reads and writes ReturnReasonEnum as a single JSON string for Apollo, resolving incoming strings
 * with safeValueOf and writing outgoing values as rawValue, with no state kept.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReturnReasonEnum

object ReturnReasonEnum_ResponseAdapter : Adapter<ReturnReasonEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnReasonEnum {
    // The !! throws a NullPointerException when nextString yields null, so safeValueOf only ever
    // receives a non-null string.
    val rawValue = reader.nextString()!!
    return ReturnReasonEnum.Companion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReturnReasonEnum,
  ) {
    writer.value(value.rawValue)
  }
}
