/*
 * Writes an EventInput as JSON name/value pairs for outgoing requests, emitting each of the twelve
 * fields it checks only when that field is Optional.Present, in the order the checks appear.
 * Scalar fields go through a nullable string adapter, and the two list fields use a nullable list
 * of nullable strings. No beginObject or endObject is called here, so the caller has to open the
 * enclosing object before toJson and close it after. fromJson always throws because input objects
 * are never read back.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object EventInput_InputAdapter : Adapter<EventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventInput {
    // Throws unconditionally, because decoding an EventInput from a response is unsupported.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventInput,
  ) {
    // The name is written only inside the Present check, so an Absent field contributes neither
    // key nor value.
    if (value.eventId is Optional.Present) {
      writer.name("eventId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eventId)
    }
    if (value.eventType is Optional.Present) {
      writer.name("eventType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eventType)
    }
    if (value.eventVersion is Optional.Present) {
      writer.name("eventVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eventVersion)
    }
    if (value.resourceName is Optional.Present) {
      writer.name("resourceName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.resourceName)
    }
    if (value.channelOwner is Optional.Present) {
      writer.name("channelOwner")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.channelOwner)
    }
    if (value.channelName is Optional.Present) {
      writer.name("channelName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.channelName)
    }
    if (value.channelType is Optional.Present) {
      writer.name("channelType")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.channelType)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.emailTo is Optional.Present) {
      writer.name("emailTo")
      // Three layers: present() unwraps the Optional, nullable() allows a null list, and list()
      // writes each element. Example: Present(listOf("a", null)) writes ["a",null], and
      // Present(null) writes null.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.emailTo)
    }
    if (value.subscriptionId is Optional.Present) {
      writer.name("subscriptionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.subscriptionId)
    }
    if (value.frequency is Optional.Present) {
      writer.name("frequency")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.frequency)
    }
    if (value.eventIdList is Optional.Present) {
      writer.name("eventIdList")
      // Same layered adapter as emailTo, so an empty list is written as [] rather than being
      // omitted.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.eventIdList)
    }
  }
}
