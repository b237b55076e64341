/*
 * Turns a LocationInput into the JSON variables of a GraphQL request, and refuses to read one
 * back. Each of the thirteen Optional fields is written only when it is Present. An Absent field
 * is left out of the object, while Present(null) is sent as an explicit JSON null. The enum-list
 * fields hand each element to the NodeAccessType, NodeType or NodeServiceType response adapter,
 * which writes that enum's raw string.
 */
package com.miroro.glass.platformlocation.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.platformlocation.orchestration.graphql.generated.type.LocationInput
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present

object LocationInput_InputAdapter : Adapter<LocationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationInput {
    // Input types only travel from client to server, so any attempt to read one from a response
    // fails at once rather than building a partial object.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes only name/value pairs with no beginObject or endObject, so the caller must already have
   * an object open on writer. Fields come out in the fixed alphabetical order of the if-blocks
   * below.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationInput,
  ) {
    // The Present check sits outside writer.name, so an Absent field writes neither key nor value.
    // Calling name without a value would leave the writer in an invalid state.
    if (value.accessTypes is Optional.Present) {
      writer.name("accessTypes")
      // present() unwraps the Optional and nullable() lets a Present(null) list be written as
      // null. list() writes a JSON array, with each NodeAccessType written as its rawValue, for
      // example ["A","B"] for two elements.
      NodeAccessType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.accessTypes)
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
      NodeType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.nodeTypes)
    }
    if (value.offerId is Optional.Present) {
      writer.name("offerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.offerId)
    }
    if (value.partnerIds is Optional.Present) {
      writer.name("partnerIds")
      // Unlike the other lists, the elements use StringAdapter rather than a nullable adapter, so
      // the list itself may be null but a null element inside it is not expected.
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
      NodeServiceType_ResponseAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.serviceTypes)
    }
    if (value.stateOrProvince is Optional.Present) {
      writer.name("stateOrProvince")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.stateOrProvince)
    }
  }
}
