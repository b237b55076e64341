/*
 * Serializes the variables of the GenerateOTP operation as a single input entry whose value is a
 * JSON object written by GenerateOTPInput_InputAdapter, and rejects decoding.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GenerateOTP
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GenerateOTPInput_InputAdapter

object GenerateOTP_VariablesAdapter : Adapter<GenerateOTP> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GenerateOTP {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GenerateOTP) {
    // writer.name assumes the caller has already opened the enclosing variables object, and obj()
    // adds the braces around the nested input fields.
    writer.name("input")
    GenerateOTPInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
