/*
 * Serializes a MetaDataDetailsInput into the fields of a GraphQL input object and refuses to
 * deserialize it. The object is only ever sent, never read. toJson writes field names and values
 * but never opens or closes an object, so the caller must have begun the JSON object before
 * calling it.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.MetaDataDetailsInput

object MetaDataDetailsInput_InputAdapter : Adapter<MetaDataDetailsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MetaDataDetailsInput {
    // Reading this type from a response always throws, because it is only valid as an operation
    // input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MetaDataDetailsInput
  ) {
    // cohort is always written and goes through the non-null StringAdapter, so it has no Optional
    // wrapper.
    writer.name("cohort")
    StringAdapter.toJson(writer, customScalarAdapters, value.cohort)
    // An Optional.Absent fieldName is left out entirely, while Present(null) still writes
    // "fieldName": null, so absent and explicit null stay distinct on the wire.
    if (value.fieldName is Optional.Present) {
      writer.name("fieldName")
      // present() unwraps the Optional.Present and writes the inner string, or null, with
      // NullableStringAdapter.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.fieldName)
    }
    // text follows the same rule as fieldName, written only when Present, even if it holds null.
    if (value.text is Optional.Present) {
      writer.name("text")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.text)
    }
  }
}
