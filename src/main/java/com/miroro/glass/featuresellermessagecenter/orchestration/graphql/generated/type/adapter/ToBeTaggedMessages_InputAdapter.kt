/*
 * Writes one ToBeTaggedMessages entry, an item of the messages array in ToBeTaggedIncidents. The
 * messageId is written on every call, and the tag changes only when Present. Reading is rejected
 * because the type only flows into requests.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ToBeTaggedMessages

public object ToBeTaggedMessages_InputAdapter : Adapter<ToBeTaggedMessages> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ToBeTaggedMessages {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ToBeTaggedMessages,
  ) {
    // messageId is not an Optional, so every message entry carries it.
    writer.name("messageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
    if (value.tags is Optional.Present) {
      writer.name("tags")
      // This uses the same TagsToBeSet writer as the incident level, so a message's tags take the
      // same add/remove shape. Present(null) sends "tags":null.
      TagsToBeSet_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.tags)
    }
  }
}
