/*
 * Writes the variables of SendMessageOnExistingIncident as JSON, emitting only the payload
 * variable and only when it was supplied, while ExistingEmailInput_InputAdapter writes the
 * payload's own fields; reading variables back is rejected.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageOnExistingIncident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.ExistingEmailInput_InputAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object SendMessageOnExistingIncident_VariablesAdapter : Adapter<SendMessageOnExistingIncident> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageOnExistingIncident {
    // Variables only flow outward, so any attempt to read them back fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SendMessageOnExistingIncident,
  ) {
    // Optional.Absent writes nothing and leaves the key out entirely, whereas
    // Optional.Present(null) still writes "payload": null through the nullable() layer.
    if (value.payload is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("payload")
      // The present() layer unwraps the Optional before the nullable object adapter sees the
      // value.
      ExistingEmailInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.payload)
    }
  }
}
