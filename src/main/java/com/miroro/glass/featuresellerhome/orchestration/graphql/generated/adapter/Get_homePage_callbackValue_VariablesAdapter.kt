/*
 * Writes the variables of a Get_homePage_callbackValue operation as JSON name/value pairs and
 * cannot read them back. Each variable is an Optional. An absent variable is left out entirely,
 * while a present one goes through its type's adapter, wrapped in nullable() so that a present
 * null comes out as JSON null.
 */
package com.miroro.glass.featuresellerhome.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.Get_homePage_callbackValue
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter.CallBackCards_ResponseAdapter
import com.miroro.glass.featuresellerhome.orchestration.graphql.generated.type.adapter.ProviderType_ResponseAdapter

object Get_homePage_callbackValue_VariablesAdapter :
    Adapter<Get_homePage_callbackValue> {
  /**
   * Variables are only ever written, so there is no reading path here, and any call fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Get_homePage_callbackValue = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Get_homePage_callbackValue
  ) {
    // For example, an absent name writes nothing, Optional.Present(null) writes "name": null, and
    // a present value is written by CallBackCards_ResponseAdapter. Nothing here calls beginObject,
    // so the caller must already have an object open.
    if (value.name is Optional.Present) {
      writer.name("name")
      CallBackCards_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.name)
    }

    if (value.type is Optional.Present) {
      writer.name("type")
      ProviderType_ResponseAdapter.nullable().present()
          .toJson(writer, customScalarAdapters, value.type)
    }
  }
}
