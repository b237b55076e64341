package com.miroro.glass.platformlocation.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.LocationInput

/**
 * Serializes LocationInput for sending only; fields are written in a fixed alphabetical order and
 * each is emitted only when its Optional is Present.
 */
object LocationInput_InputAdapter : Adapter<LocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput {
    // An input object is never read back from a response, so reaching this path is treated as an
    // error rather than parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    // Absent fields are skipped entirely, which differs from Present(null): the latter writes the
    // key with a JSON null, so the server sees an explicit null instead of an omitted argument.
    if (value.accessTypes is Optional.Present) {
      writer.name("accessTypes")
      // The list itself may be null, but its elements are not wrapped as nullable, so each access
      // type must be non-null.
      Adapters._present(Adapters._nullable(Adapters._list(NodeAccessType_ResponseAdapter))).toJson(writer, customScalarAdapters, value.accessTypes)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.city)
    }
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      Adapters._present(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      Adapters._present(Adapters.NullableDoubleAdapter).toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.maxCount is Optional.Present) {
      writer.name("maxCount")
      Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.maxCount)
    }
    if (value.nodeTypes is Optional.Present) {
      writer.name("nodeTypes")
      Adapters._present(Adapters._nullable(Adapters._list(NodeType_ResponseAdapter))).toJson(writer, customScalarAdapters, value.nodeTypes)
    }
    if (value.offerId is Optional.Present) {
      writer.name("offerId")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.offerId)
    }
    if (value.partnerIds is Optional.Present) {
      writer.name("partnerIds")
      // Unlike the other string fields, list elements use the non-null StringAdapter, so a null
      // entry is not accepted here.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.partnerIds)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.productId is Optional.Present) {
      writer.name("productId")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.productId)
    }
    if (value.radius is Optional.Present) {
      writer.name("radius")
      Adapters._present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.radius)
    }
    if (value.serviceTypes is Optional.Present) {
      writer.name("serviceTypes")
      Adapters._present(Adapters._nullable(Adapters._list(NodeServiceType_ResponseAdapter))).toJson(writer, customScalarAdapters, value.serviceTypes)
    }
    if (value.stateOrProvince is Optional.Present) {
      writer.name("stateOrProvince")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.stateOrProvince)
    }
  }
}
