/*
 * Writes a PoLineUpdateDTO as name/value pairs inside a JSON object opened by its caller.
 * PoUpdateRequest_InputAdapter reaches it through obj() for each entry of its list. In turn, it
 * hands the enum field to CancelationReasonEnum_ResponseAdapter and the tracking fields to
 * TrackingInfo_InputAdapter. Required fields are always written, and Optional ones only when
 * Present. Reading throws.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.PoLineUpdateDTO

object PoLineUpdateDTO_InputAdapter : Adapter<PoLineUpdateDTO> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PoLineUpdateDTO {
    // Reading is not supported; this adapter only builds request JSON.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PoLineUpdateDTO,
  ) {
    if (value.lineIds is Optional.Present) {
      writer.name("lineIds")
      // The chain reads from the inside out: each entry may be a null string, the whole list may
      // be null, and present() unwraps the Optional. For example, Present(listOf("a", null))
      // writes ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.lineIds)
    }
    if (value.primeLineNo is Optional.Present) {
      writer.name("primeLineNo")
      // primeLineNo uses the same shape with ints: Present(listOf(1, 2)) writes [1, 2] and
      // Present(null) writes null.
      NullableIntAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.primeLineNo)
    }
    // updatedQuantity and updatedStatus are required Strings, so both keys are written on every
    // call even when every Optional is Absent; the quantity goes out as a JSON string, not a
    // number.
    writer.name("updatedQuantity")
    StringAdapter.toJson(writer, customScalarAdapters, value.updatedQuantity)

    writer.name("updatedStatus")
    StringAdapter.toJson(writer, customScalarAdapters, value.updatedStatus)

    if (value.cancelationReasonEnum is Optional.Present) {
      writer.name("cancelationReasonEnum")
      // The enum is written through the response adapter's toJson, which emits its rawValue, and
      // nullable() lets Present(null) write a JSON null.
      CancelationReasonEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.cancelationReasonEnum)
    }
    if (value.shipmentInfo is Optional.Present) {
      writer.name("shipmentInfo")
      // obj() opens and closes a JSON object around the fields that TrackingInfo_InputAdapter
      // writes, so shipmentInfo becomes a nested object or null.
      TrackingInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.shipmentInfo)
    }
    if (value.shipmentPackages is Optional.Present) {
      writer.name("shipmentPackages")
      // shipmentPackages is a nullable list of nullable tracking objects, and obj() gives each
      // non-null entry its own braces.
      TrackingInfo_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.shipmentPackages)
    }
    if (value.oldShipmentInfo is Optional.Present) {
      writer.name("oldShipmentInfo")
      // oldShipmentInfo uses the same adapter chain as shipmentInfo, so both produce one JSON
      // shape.
      TrackingInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.oldShipmentInfo)
    }
    if (value.intentToCancelOverride is Optional.Present) {
      writer.name("intentToCancelOverride")
      // Present(false) writes false, which differs from leaving the key out when the value is
      // Absent.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.intentToCancelOverride)
    }
  }
}
