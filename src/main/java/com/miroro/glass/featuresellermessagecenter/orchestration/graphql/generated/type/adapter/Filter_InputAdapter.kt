/*
 * Writes a Filter as fields of a JSON request object; ConversationListInput_InputAdapter nests it
 * under "filter". Parsing one throws IllegalStateException. tags, incidentTags and status are each
 * written only when Present. An all-Absent Filter therefore adds no fields and becomes an empty
 * object once obj() wraps it.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.Filter

object Filter_InputAdapter : Adapter<Filter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Filter,
  ) {
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // Present(listOf("a", null)) is written as ["a", null], because the list itself is nullable
      // and NullableStringAdapter also lets each element be null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.tags)
    }

    if (value.incidentTags is Optional.Present) {
      writer.name("incidentTags")
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.incidentTags)
    }

    if (value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.status)
    }
  }
}
