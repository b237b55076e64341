/*
 * Writes the variables of SendMessageNewIncident as JSON; fromJson throws because this adapter
 * supports writing only.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.SendMessageNewIncident
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.EmailInput_InputAdapter

public object SendMessageNewIncident_VariablesAdapter : Adapter<SendMessageNewIncident> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SendMessageNewIncident {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendMessageNewIncident
  ) {
    // The payload key is emitted only for Optional.Present, so an Absent payload leaves it out of
    // the variables entirely; EmailInput_InputAdapter then writes the unwrapped input object, or
    // null when the present value is null.
    if (value.payload is Optional.Present) {
      writer.name("payload")
      EmailInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.payload)
    }
  }
}
