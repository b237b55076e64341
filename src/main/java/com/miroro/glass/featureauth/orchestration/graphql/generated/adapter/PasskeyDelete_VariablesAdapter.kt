/*
 * Serializes the variables of the PasskeyDelete operation to JSON and supports writing only.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.PasskeyDelete
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.PasskeyRequestInput_InputAdapter

// This file was automatically generated

object PasskeyDelete_VariablesAdapter : Adapter<PasskeyDelete> {
    /**
     * Reading variables from JSON is not supported, and every call throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PasskeyDelete {
      throw IllegalStateException("Input type used in output position")
    }
    
    /**
     * Always writes the single input variable, with obj() placing braces around the input object's
     * fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PasskeyDelete) {
      writer.name("input")
      PasskeyRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
