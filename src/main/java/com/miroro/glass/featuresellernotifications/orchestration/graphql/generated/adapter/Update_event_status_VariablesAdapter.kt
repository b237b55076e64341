/*
 * Serializes the variables of the Update_event_status operation to JSON. Only the params variable
 * is written, as one nullable EventInput object, and reading variables is rejected.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Update_event_status
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.EventInput_InputAdapter

object Update_event_status_VariablesAdapter : Adapter<Update_event_status> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Update_event_status {
    // Variables are only ever written, so reading them always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Update_event_status,
  ) {
    // Absent params produce no key, while Present(null) produces "params": null.
    if (value.params is Optional.Present) {
      writer.name("params")
      // params is a single object, so there is no list() step here, unlike
      // UpdateNotificationStatus_VariablesAdapter.
      EventInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.params)
    }
  }
}
