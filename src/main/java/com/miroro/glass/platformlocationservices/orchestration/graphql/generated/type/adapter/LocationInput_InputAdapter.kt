/*
 * Serializes a LocationInput into JSON name/value pairs for sending as a GraphQL input, and
 * refuses to read one back. toJson checks the thirteen fields in a fixed alphabetical order and
 * emits a key only for a field that is Optional.Present. For the enum list fields, it hands each
 * element to the NodeAccessType, NodeType or NodeServiceType adapter, which writes that enum's
 * rawValue.
 */
package com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.miroro.glass.platformlocationservices.orchestration.graphql.generated.type.LocationInput

object LocationInput_InputAdapter : Adapter<LocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput {
    // This adapter only writes, so any attempt to read a LocationInput from JSON throws at once
    // instead of returning a partial object.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes keys only, with no beginObject or endObject, so the caller must already have opened the
   * enclosing JSON object; if every field is absent, that object stays empty.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationInput,
  ) {
    // Absent and present-null differ: Optional.Absent writes no key at all, while
    // Optional.Present(null) writes "accessTypes": null, so the server can tell an omitted filter
    // from an explicit null.
    if (value.accessTypes is Optional.Present) {
      writer.name("accessTypes")
      // Read the adapter chain from the inside out: each element may be null, the list itself may
      // be null, and present() unwraps the Optional. So Present(listOf(x, null)) writes an array
      // holding x's rawValue followed by null.
      NodeAccessType_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.accessTypes)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.latitude is Optional.Present) {
      writer.name("latitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitude)
    }
    if (value.longitude is Optional.Present) {
      writer.name("longitude")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitude)
    }
    if (value.maxCount is Optional.Present) {
      writer.name("maxCount")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxCount)
    }
    if (value.nodeTypes is Optional.Present) {
      writer.name("nodeTypes")
      NodeType_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.nodeTypes)
    }
    if (value.offerId is Optional.Present) {
      writer.name("offerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerId)
    }
    if (value.partnerIds is Optional.Present) {
      writer.name("partnerIds")
      // Unlike the enum lists, the elements here are non-null strings, and only the list as a
      // whole may be null.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.partnerIds)
    }
    if (value.postalCode is Optional.Present) {
      writer.name("postalCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postalCode)
    }
    if (value.productId is Optional.Present) {
      writer.name("productId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.productId)
    }
    if (value.radius is Optional.Present) {
      writer.name("radius")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.radius)
    }
    if (value.serviceTypes is Optional.Present) {
      writer.name("serviceTypes")
      NodeServiceType_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.serviceTypes)
    }
    if (value.stateOrProvince is Optional.Present) {
      writer.name("stateOrProvince")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.stateOrProvince)
    }
  }
}
