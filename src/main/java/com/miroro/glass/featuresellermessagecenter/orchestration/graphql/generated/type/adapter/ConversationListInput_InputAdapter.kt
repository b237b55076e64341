/*
 * Writes a ConversationListInput as fields of a JSON request object, handing pagination to
 * Pagination_InputAdapter and filter to Filter_InputAdapter, and rejects any attempt to read one.
 * Each field is written only when its Optional is Present. The output can therefore range from no
 * fields at all to all three, always in the order pagination, search, filter.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.ConversationListInput

object ConversationListInput_InputAdapter : Adapter<ConversationListInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationListInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConversationListInput,
  ) {
    if (value.pagination is Optional.Present) {
      writer.name("pagination")
      // obj() opens and closes the nested pagination object around the delegate's fields, and
      // nullable() writes a plain null instead when the Present value is null.
      Pagination_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pagination)
    }

    if (value.search is Optional.Present) {
      writer.name("search")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.search)
    }

    if (value.filter is Optional.Present) {
      writer.name("filter")
      Filter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
  }
}
