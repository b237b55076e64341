/*
 * Writes a TagInput's single optional field, incidents, as a JSON array of nested incident
 * objects. Each object is produced by ToBeTaggedIncidents_InputAdapter inside braces added by
 * obj(). Reading is rejected.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.TagInput

public object TagInput_InputAdapter : Adapter<TagInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagInput,
  ) {
    if (value.incidents is Optional.Present) {
      writer.name("incidents")
      // Absent leaves the key out, and Present(null) writes "incidents":null. A null item inside
      // the list is written as null in that slot instead of as an object.
      ToBeTaggedIncidents_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.incidents)
    }
  }
}
