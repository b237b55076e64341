/*
 * Writes an InputPageInfo's offset and limit as JSON number fields and throws
 * IllegalStateException if asked to read one. Each field is written only when its Optional is
 * Present, and NullableIntAdapter writes Present(null) as a JSON null.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.InputPageInfo

object InputPageInfo_InputAdapter : Adapter<InputPageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputPageInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputPageInfo,
  ) {
    // For offset = Present(20) and limit = Present(10) the output is offset: 20 followed by limit:
    // 10; with limit Absent, only offset: 20 is written.
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }

    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
  }
}
