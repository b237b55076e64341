/*
 * Serializes the variables of Create_subscription for a request, while fromJson throws because
 * this type is only written. toJson writes the input key only when the value is Optional.Present,
 * so an Absent input leaves the key out entirely and Present(null) writes an explicit JSON null.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Create_subscription
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.EventInput_InputAdapter

object Create_subscription_VariablesAdapter : Adapter<Create_subscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Create_subscription = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Create_subscription,
  ) {
    if (value.input is Optional.Present) {
      writer.name("input")
      // present() unwraps Optional.Present, the outer nullable() allows a null list, the inner
      // nullable() allows a null element, and each element is written as an object by
      // EventInput_InputAdapter.
      EventInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.input)
    }
  }
}
