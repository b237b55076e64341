/*
 * Writes a MessageListInput's fields as name/value pairs into a JSON object the caller has already
 * opened, so it can be sent as a GraphQL input, and refuses to read one back. Each of the four
 * fields is an Optional and is written only when it is Present. An Absent field never reaches the
 * server, while Present(null) is sent as an explicit null.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.MessageListInput

public object MessageListInput_InputAdapter : Adapter<MessageListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessageListInput {
    // Input objects only flow into requests, so there is no parse path and any attempt to read one
    // fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageListInput,
  ) {
    // Example: start = Present(0) and limit = Absent write "start":0 and leave the limit key out.
    if (value.incidentId is Optional.Present) {
      writer.name("incidentId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.incidentId)
    }
    if (value.start is Optional.Present) {
      writer.name("start")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.start)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.html is Optional.Present) {
      writer.name("html")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.html)
    }
  }
}
