/*
 * Serializes the Unregister_device variables by writing one required params entry with
 * DeviceInput_InputAdapter, the same input adapter that the register operation uses; reading
 * variables is not supported.
 */
package com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.Unregister_device
import com.miroro.glass.featuresellernotifications.orchestration.graphql.generated.type.adapter.DeviceInput_InputAdapter

object Unregister_device_VariablesAdapter : Adapter<Unregister_device> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Unregister_device {
    // Variables are only ever written, so this method always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Unregister_device
  ) {
    // params has neither a nullable() nor an Optional wrapper, so the key is always written.
    writer.name("params")
    DeviceInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.params)
  }
}
