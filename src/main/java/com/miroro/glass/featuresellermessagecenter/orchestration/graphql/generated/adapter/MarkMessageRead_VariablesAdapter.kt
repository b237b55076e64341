/*
 * Serializes the variables of a MarkMessageRead operation; reading them back is not supported, so
 * fromJson fails with an IllegalStateException.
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
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.MarkMessageRead
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter.MarkReadInput_InputAdapter

public object MarkMessageRead_VariablesAdapter : Adapter<MarkMessageRead> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkMessageRead {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MarkMessageRead
  ) {
    // An absent payload writes no key at all, while a present one writes the key even when its
    // value is null, so Optional.Present(null) gives payload: null; present() unwraps the Optional
    // before MarkReadInput_InputAdapter writes the object.
    if (value.payload is Optional.Present) {
      writer.name("payload")
      MarkReadInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.payload)
    }
  }
}
