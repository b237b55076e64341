/*
 * Writes the variables of Update_messages_tagging as JSON, sending the payload variable through
 * TagInput_InputAdapter only when it was set; reading variables back is rejected.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.Update_messages_tagging
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.TagInput_InputAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object Update_messages_tagging_VariablesAdapter : Adapter<Update_messages_tagging> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Update_messages_tagging {
    // Variables are write-only here, so every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Update_messages_tagging,
  ) {
    // An absent payload omits the key altogether, while a present null writes payload as JSON
    // null.
    if (value.payload is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("payload")
      TagInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.payload)
    }
  }
}
