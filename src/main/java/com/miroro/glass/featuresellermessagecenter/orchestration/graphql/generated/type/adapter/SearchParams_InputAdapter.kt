/*
 * Serializes SearchParams into the JSON object the caller has opened, handing each field to a
 * stack of adapters that mirrors its GraphQL type. In that stack, nullable() writes null, list()
 * writes an array, obj() puts braces around a nested input, and present() unwraps the Optional.
 * orderGroups is written on every call. The other five fields are written only when Present, in
 * the order shown.
 */
package com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellermessagecenter.orchestration.graphql.generated.type.SearchParams

public object SearchParams_InputAdapter : Adapter<SearchParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchParams,
  ) {
    // orderGroups is not an Optional, so it is written unconditionally through the non-null enum
    // adapter.
    writer.name("orderGroups")
    OrderGroupsEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderGroups)
    if (value.searchBy is Optional.Present) {
      writer.name("searchBy")
      SearchBy_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.searchBy)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.id)
    }
    if (value.pageInfo is Optional.Present) {
      writer.name("pageInfo")
      // obj() wraps the nested page input in its own braces before the null and Present layers
      // apply.
      InputPageInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.pageInfo)
    }
    if (value.fulfilmentType is Optional.Present) {
      writer.name("fulfilmentType")
      // Wrappers apply inside-out: each element may be null, then the list itself may be null,
      // then Present is unwrapped. So Present(listOf(x, null)) writes a two-item array whose
      // second item is null.
      FulfilmentEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.fulfilmentType)
    }
    if (value.detailPage is Optional.Present) {
      writer.name("detailPage")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.detailPage)
    }
  }
}
