/*
 * Writes a TrackingInfo input object as request JSON name/value pairs and refuses to read one
 * back. Every field is Optional and is written only when it is Optional.Present, so a TrackingInfo
 * with all fields absent produces no pairs at all. The enclosing object braces must come from
 * whatever wraps this adapter, such as obj().
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.TrackingInfo
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object TrackingInfo_InputAdapter : Adapter<TrackingInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TrackingInfo {
    // Parsing always fails, since this input object is only ever sent and never read from a
    // response.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TrackingInfo
  ) {
    // present() unwraps the Optional. Optional.Present(null) still writes "trackingNo": null,
    // while Absent leaves the key out, so an explicit null and a missing field differ on the wire.
    if (value.trackingNo is Optional.Present) {
      writer.name("trackingNo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.trackingNo)
    }
    if (value.trackingURL is Optional.Present) {
      writer.name("trackingURL")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.trackingURL)
    }
    if (value.carrierServiceCode is Optional.Present) {
      writer.name("carrierServiceCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.carrierServiceCode)
    }
    if (value.carrierName is Optional.Present) {
      writer.name("carrierName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.carrierName)
    }
    // actualShipmentDate goes out as a plain string, and this adapter does no date formatting or
    // validation.
    if (value.actualShipmentDate is Optional.Present) {
      writer.name("actualShipmentDate")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.actualShipmentDate)
    }
    if (value.shipLabelCarrierName is Optional.Present) {
      writer.name("shipLabelCarrierName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shipLabelCarrierName)
    }
    if (value.shipLabelTrackingNo is Optional.Present) {
      writer.name("shipLabelTrackingNo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shipLabelTrackingNo)
    }
    if (value.shipmentLineNo is Optional.Present) {
      writer.name("shipmentLineNo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shipmentLineNo)
    }
    // isSellerOwnedShipment is the only field sent as a boolean; every other field here uses
    // NullableStringAdapter.
    if (value.isSellerOwnedShipment is Optional.Present) {
      writer.name("isSellerOwnedShipment")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isSellerOwnedShipment)
    }
    if (value.packageNo is Optional.Present) {
      writer.name("packageNo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.packageNo)
    }
    if (value.shipFromCountry is Optional.Present) {
      writer.name("shipFromCountry")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shipFromCountry)
    }
  }
}
