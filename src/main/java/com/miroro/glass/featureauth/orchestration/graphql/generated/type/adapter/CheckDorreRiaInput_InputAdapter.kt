/*
 * Writes a CheckDorreRiaInput as the fields of a JSON request object. cohort is always written,
 * and every other field is governed by its Optional. Keys appear in alphabetical order, and each
 * value passes through the adapter for its type: string, boolean or int. The caller must already
 * have opened the enclosing JSON object, because this method emits no braces.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.CheckDorreRiaInput

public object CheckDorreRiaInput_InputAdapter : Adapter<CheckDorreRiaInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CheckDorreRiaInput {
    // Parsing this input from JSON is unsupported and fails immediately with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckDorreRiaInput,
  ) {
    if (value.clientId is Optional.Present) {
      writer.name("clientId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.clientId)
    }
    // cohort is a non-optional String, so it is written on every call without a presence check.
    writer.name("cohort")
    StringAdapter.toJson(writer, customScalarAdapters, value.cohort)
    if (value.isAnnualReverification is Optional.Present) {
      writer.name("isAnnualReverification")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isAnnualReverification)
    }
    if (value.provider is Optional.Present) {
      writer.name("provider")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.provider)
    }
    if (value.reVerify is Optional.Present) {
      writer.name("reVerify")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.reVerify)
    }
    if (value.tier is Optional.Present) {
      writer.name("tier")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.tier)
    }
    // For example, verifiedInHours = Optional.Present(48) writes "verifiedInHours": 48 and
    // Present(null) writes "verifiedInHours": null. Optional.Absent leaves the key out entirely.
    if (value.verifiedInHours is Optional.Present) {
      writer.name("verifiedInHours")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.verifiedInHours)
    }
  }
}
