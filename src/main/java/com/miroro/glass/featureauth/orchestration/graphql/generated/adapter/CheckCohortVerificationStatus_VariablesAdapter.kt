/*
 * Serializes the operation's variables as a single input field through the generated input-type
 * adapter, and cannot be used to read them, since fromJson always throws IllegalStateException.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.CheckCohortVerificationStatus
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.CheckDorreRiaInput_InputAdapter

/**
 * Adapter for variables of [CheckCohortVerificationStatus]
 */
public object CheckCohortVerificationStatus_VariablesAdapter : Adapter<CheckCohortVerificationStatus> {
  /**
   * Rejects every call, whatever the reader contains, because the variables are only ever written.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckCohortVerificationStatus = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckCohortVerificationStatus,
  ) {
    // Writes only this name and its object value, with no enclosing braces of its own; obj() wraps
    // the input adapter's fields in braces.
    writer.name("input")
    CheckDorreRiaInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
