/*
 * Writes the request variables of GetNotificationCount, and fromJson throws because these
 * variables are only sent. The status key is written only when the value is Optional.Present, so
 * Absent omits it and Present(null) writes a JSON null; present() unwraps the Optional before
 * NullableStringAdapter writes the string.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.GetNotificationCount

object GetNotificationCount_VariablesAdapter : Adapter<GetNotificationCount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetNotificationCount = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNotificationCount,
  ) {
    if (value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.status)
    }
  }
}
