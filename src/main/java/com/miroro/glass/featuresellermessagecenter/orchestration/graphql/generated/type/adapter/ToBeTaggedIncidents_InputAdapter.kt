/*
 * Writes one ToBeTaggedIncidents entry, the element type of TagInput's incidents array. It writes
 * a required incidentId first, then the optional tags and per-message entries. The nested objects
 * come from TagsToBeSet_InputAdapter and ToBeTaggedMessages_InputAdapter, each wrapped by obj() to
 * get its own braces.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ToBeTaggedIncidents

public object ToBeTaggedIncidents_InputAdapter : Adapter<ToBeTaggedIncidents> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToBeTaggedIncidents {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ToBeTaggedIncidents,
  ) {
    // incidentId has no Optional wrapper, so it is always written, and it goes through the
    // non-null StringAdapter.
    writer.name("incidentId")
    StringAdapter.toJson(writer, customScalarAdapters, value.incidentId)
    if (value.tags is Optional.Present) {
      writer.name("tags")
      TagsToBeSet_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.tags)
    }
    if (value.messages is Optional.Present) {
      writer.name("messages")
      // Each item of messages becomes an object from ToBeTaggedMessages_InputAdapter, or null when
      // the item is null. Absent omits the key, and Present(null) sends "messages":null.
      ToBeTaggedMessages_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.messages)
    }
  }
}
