/*
 * Writes the add and remove string lists of a TagsToBeSet into a JSON object opened by the caller,
 * such as the obj() wrapper used by the tagging adapters. Reading throws.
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
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.TagsToBeSet

public object TagsToBeSet_InputAdapter : Adapter<TagsToBeSet> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagsToBeSet {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagsToBeSet,
  ) {
    // Example: Present(listOf("a", null)) gives "add":["a",null], and Present(null) gives
    // "add":null. Absent omits the key, so that list is left out of the request.
    if (value.add is Optional.Present) {
      writer.name("add")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.add)
    }
    // remove follows the same rule on its own, so a request may carry either list, both, or
    // neither, which writes an empty object.
    if (value.remove is Optional.Present) {
      writer.name("remove")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.remove)
    }
  }
}
