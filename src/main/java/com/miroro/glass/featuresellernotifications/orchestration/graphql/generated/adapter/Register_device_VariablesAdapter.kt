/*
 * Serializes the Register_device variables by writing the single required params entry through
 * DeviceInput_InputAdapter; reading variables is not supported.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Register_device
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.DeviceInput_InputAdapter

object Register_device_VariablesAdapter : Adapter<Register_device> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Register_device {
    // Variables are only ever written, so parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Register_device
  ) {
    // params is written unconditionally and without nullable(), so the key always appears and
    // obj() always writes its value as a JSON object.
    writer.name("params")
    DeviceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
