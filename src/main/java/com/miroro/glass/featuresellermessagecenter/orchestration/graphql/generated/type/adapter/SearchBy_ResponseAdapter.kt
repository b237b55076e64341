/*
 * Converts SearchBy to and from its JSON string, writing rawValue and reading through safeValueOf.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchBy

public object SearchBy_ResponseAdapter : Adapter<SearchBy> {
  /**
   * The !! throws when the JSON value is null, so nullable positions need the nullable() wrapper.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchBy =
      SearchBy.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchBy,
  ) {
    writer.value(value.rawValue)
  }
}
