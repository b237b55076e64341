package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.EventInput

object EventInput_InputAdapter : Adapter<EventInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventInput {
    // This adapter is write-only: an EventInput never appears in a response, so fromJson always
    // throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EventInput,
  ) {
    // Each field is written only when Present, and the field name goes out just before its value
    // so the writer's name/value pairing stays intact.
    if (value.eventId is Optional.Present) {
      writer.name("eventId")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.eventId)
    }
    if (value.eventType is Optional.Present) {
      writer.name("eventType")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.eventType)
    }
    if (value.eventVersion is Optional.Present) {
      writer.name("eventVersion")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.eventVersion)
    }
    if (value.resourceName is Optional.Present) {
      writer.name("resourceName")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.resourceName)
    }
    if (value.channelOwner is Optional.Present) {
      writer.name("channelOwner")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.channelOwner)
    }
    if (value.channelName is Optional.Present) {
      writer.name("channelName")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.channelName)
    }
    if (value.channelType is Optional.Present) {
      writer.name("channelType")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.channelType)
    }
    if (value.status is Optional.Present) {
      writer.name("status")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.status)
    }
    // emailTo may be absent, null, or a list whose items may themselves be null; each level is
    // written as given.
    if (value.emailTo is Optional.Present) {
      writer.name("emailTo")
      // The list adapter sits inside _nullable, so Present(null) writes null and never fails on a
      // missing list.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters.NullableStringAdapter))).toJson(writer, customScalarAdapters, value.emailTo)
    }
    if (value.subscriptionId is Optional.Present) {
      writer.name("subscriptionId")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.subscriptionId)
    }
    if (value.frequency is Optional.Present) {
      writer.name("frequency")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.frequency)
    }
    if (value.eventIdList is Optional.Present) {
      writer.name("eventIdList")
      // eventIdList uses the same three-level handling as emailTo: an empty list writes [], not
      // null.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters.NullableStringAdapter))).toJson(writer, customScalarAdapters, value.eventIdList)
    }
  }
}
