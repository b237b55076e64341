/*
 * Serializes a DeviceInput into JSON fields for a request, writing each field only when it is
 * Optional.Present, in a fixed order from appId to registerWithDmp. Present values go through
 * nullable adapters, so Present(null) is written as an explicit null while Absent leaves the key
 * out entirely. The method writes names and values but never opens or closes an object, so the
 * caller must already have begun a JSON object and must close it afterwards. Reading is rejected,
 * since this type only flows outward.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.DeviceInput
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object DeviceInput_InputAdapter : Adapter<DeviceInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeviceInput {
    // Any attempt to decode a DeviceInput from a response fails here; only toJson is usable.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeviceInput,
  ) {
    // Example: appId = Optional.Present("x") writes "appId":"x", while Optional.Absent writes
    // neither name nor value.
    if (value.appId is Optional.Present) {
      writer.name("appId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appId)
    }
    if (value.deviceFingerprint is Optional.Present) {
      writer.name("deviceFingerprint")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.deviceFingerprint)
    }
    if (value.customerId is Optional.Present) {
      writer.name("customerId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerId)
    }
    if (value.platform is Optional.Present) {
      writer.name("platform")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.platform)
    }
    if (value.pushToken is Optional.Present) {
      writer.name("pushToken")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.pushToken)
    }
    if (value.bundleId is Optional.Present) {
      writer.name("bundleId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.bundleId)
    }
    if (value.osVersion is Optional.Present) {
      writer.name("osVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.osVersion)
    }
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion)
    }
    // The only non-string field, written as a JSON boolean or null.
    if (value.registerWithDmp is Optional.Present) {
      writer.name("registerWithDmp")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.registerWithDmp)
    }
  }
}
