/*
 * Adapts RewardState to Apollo's JSON reader and writer: text coming in goes through safeValueOf,
 * and rawValue goes out.
 */
package com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.RewardState

object RewardState_ResponseAdapter : Adapter<RewardState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RewardState {
    // A null from nextString stops at !! with NullPointerException.
    return RewardState.safeValueOf(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RewardState
  ) {
    // When this output is parsed again, the rawValue written here goes to safeValueOf.
    writer.value(value.rawValue)
  }
}
