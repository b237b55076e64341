/*
 * Serializes the variables of a GetNotifications operation to JSON, writing only the
 * pullEventsInput entry and only when it was supplied; reading variables back is rejected.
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
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotifications
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.PullEventsInput_InputAdapter

object GetNotifications_VariablesAdapter : Adapter<GetNotifications> {
  /**
   * Variables are only ever written, so any attempt to parse them fails immediately with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotifications {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNotifications
  ) {
    // An Optional.Absent value omits the key entirely, while Present(null) still writes the key
    // with a JSON null because the chain includes nullable().
    if (value.pullEventsInput is Optional.Present<*>) {
      writer.name("pullEventsInput")
      PullEventsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters,
          value.pullEventsInput as Optional.Present)
    }
  }
}
