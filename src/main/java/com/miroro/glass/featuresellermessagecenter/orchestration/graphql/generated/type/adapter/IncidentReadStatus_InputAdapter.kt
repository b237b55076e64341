/*
 * Writes an IncidentReadStatus as fields of a JSON request object, and reading one throws
 * IllegalStateException. MarkReadInput_InputAdapter uses it as the element adapter for its
 * incidents list. incidentId is written before messageIds, each only when Present, so Absent
 * leaves the key out and Present(null) writes null.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.IncidentReadStatus

object IncidentReadStatus_InputAdapter : Adapter<IncidentReadStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IncidentReadStatus {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IncidentReadStatus,
  ) {
    if (value.incidentId is Optional.Present) {
      writer.name("incidentId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.incidentId)
    }

    if (value.messageIds is Optional.Present) {
      writer.name("messageIds")
      // For example, messageIds = Present(listOf("m1", "m2")) with incidentId Absent writes only
      // messageIds: ["m1", "m2"], and null elements inside the list are written as null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.messageIds)
    }
  }
}
