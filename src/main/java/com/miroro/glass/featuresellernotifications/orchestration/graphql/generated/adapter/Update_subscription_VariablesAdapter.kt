/*
 * Writes the variables of the Update_subscription operation as JSON and refuses to read them. The
 * single input variable is a nullable list of nullable EventInput objects.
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
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_subscription
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.EventInput_InputAdapter

object Update_subscription_VariablesAdapter : Adapter<Update_subscription> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Update_subscription {
    // Variables are sent and never parsed, so this path always fails.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Update_subscription,
  ) {
    // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes "input":
    // null.
    if (value.input is Optional.Present) {
      writer.name("input")
      // Read outward from present(): unwrap the Optional, allow a null list, write an array, and
      // allow null elements.
      EventInput_InputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.input)
    }
  }
}
