/*
 * Writes the variables of the getPhoneInfo operation as one "input" field, serialized by
 * GetPhoneInfoInput_InputAdapter inside obj() so that its fields appear within braces. Parsing is
 * refused.
 */
package com.miroro.glass.featureauth.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featureauth.orchestration.graphql.generated.GetPhoneInfo
import com.miroro.glass.featureauth.orchestration.graphql.generated.type.adapter.GetPhoneInfoInput_InputAdapter

object GetPhoneInfo_VariablesAdapter : Adapter<GetPhoneInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPhoneInfo {
    // Every call throws, so these variables can be written but never read back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPhoneInfo,
  ) {
    writer.name("input")
    GetPhoneInfoInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.input)
  }
}
