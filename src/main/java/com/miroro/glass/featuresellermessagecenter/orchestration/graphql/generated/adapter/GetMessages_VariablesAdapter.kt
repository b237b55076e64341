/*
 * Writes the variables of the GetMessages operation to JSON. Reading them back is not supported,
 * and fromJson throws.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.GetMessages
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.MessageListInput_InputAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object GetMessages_VariablesAdapter: Adapter<GetMessages> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMessages {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMessages) {
    // The payload name is written only when the variable is Optional.Present. An absent value
    // leaves the key out, while a present null is written as JSON null.
    if (value.payload is Optional.Present) {
      writer.name("payload")
      // present() unwraps the Optional and nullable() lets the wrapped value be null before
      // MessageListInput_InputAdapter writes the object.
      MessageListInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.payload)
    }
  }
}
