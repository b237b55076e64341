/*
 * Serializes a SearchParams input object into GraphQL request JSON in one direction only, because
 * reading it back throws. toJson writes name/value pairs in a fixed order. It leaves out every
 * Optional field that is not Optional.Present, so an unset argument is not sent at all rather than
 * sent as null. It opens no JSON object itself, so callers wrap it with obj(), as this file does
 * for DateRange_InputAdapter and InputPageInfo_InputAdapter.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.SearchParams
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object SearchParams_InputAdapter : Adapter<SearchParams> {
  /**
   * Input types are only ever sent, so any attempt to parse one from a response fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchParams
  ) {
    // Read the adapter chain from right to left: present() unwraps the Optional.Present, the outer
    // nullable() lets the whole list be null, list() writes a JSON array, and the inner nullable()
    // allows null elements. Optional.Present(null) writes "poLineStatus": null, while
    // Optional.Absent writes nothing.
    if (value.poLineStatus is Optional.Present) {
      writer.name("poLineStatus")
      PoLineStatusEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.poLineStatus)
    }
    // orderGroups is written with no presence check and no nullable() wrapper, so every serialized
    // SearchParams carries it and it must hold a non-null enum value.
    writer.name("orderGroups")
    OrderGroupsEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderGroups)
    if (value.orderNumber is Optional.Present) {
      writer.name("orderNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.orderNumber)
    }
    if (value.sku is Optional.Present) {
      writer.name("sku")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sku)
    }
    if (value.poNumber is Optional.Present) {
      writer.name("poNumber")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.poNumber)
    }
    if (value.customerFirstName is Optional.Present) {
      writer.name("customerFirstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerFirstName)
    }
    if (value.customerLastName is Optional.Present) {
      writer.name("customerLastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.customerLastName)
    }
    // obj() brackets the nested DateRange fields in beginObject/endObject, and nullable() lets an
    // explicit null be written in place of an object.
    if (value.shipByDateRange is Optional.Present) {
      writer.name("shipByDateRange")
      DateRange_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.shipByDateRange)
    }
    if (value.shipByDateRangeEnum is Optional.Present) {
      writer.name("shipByDateRangeEnum")
      ShipByDateRangeEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.shipByDateRangeEnum)
    }
    if (value.fulfilmentType is Optional.Present) {
      writer.name("fulfilmentType")
      FulfilmentEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.fulfilmentType)
    }
    if (value.pageInfo is Optional.Present) {
      writer.name("pageInfo")
      InputPageInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageInfo)
    }
    if (value.orderByDateRange is Optional.Present) {
      writer.name("orderByDateRange")
      DateRange_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.orderByDateRange)
    }
    if (value.orderByDateRangeEnum is Optional.Present) {
      writer.name("orderByDateRangeEnum")
      OrderByDateRangeEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.orderByDateRangeEnum)
    }
    if (value.isDetailPage is Optional.Present) {
      writer.name("isDetailPage")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDetailPage)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    // sortOrder and sortField go out as plain strings, so no enum adapter limits their values
    // here.
    if (value.sortOrder is Optional.Present) {
      writer.name("sortOrder")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sortOrder)
    }
    if (value.sortField is Optional.Present) {
      writer.name("sortField")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sortField)
    }
  }
}
