/*
 * Serializes the variables of a ValidateOtpGraphQL operation as a single "input" entry whose value
 * is the operation's input, written through the input-type adapter wrapped in obj() so it becomes
 * a nested JSON object. Reading variables is not supported, so fromJson always throws
 * IllegalStateException. toJson writes only the name/value pair, so the caller must already have
 * opened the enclosing object.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.ValidateOtpGraphQL
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.ValidateOTPInput_InputAdapter

object ValidateOtpGraphQL_VariablesAdapter : Adapter<ValidateOtpGraphQL> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateOtpGraphQL {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ValidateOtpGraphQL,
  ) {
    writer.name("input")
    ValidateOTPInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
