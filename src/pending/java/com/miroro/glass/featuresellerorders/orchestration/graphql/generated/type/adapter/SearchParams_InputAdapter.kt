package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.SearchParams

/**
 * Serializes SearchParams as a GraphQL input object; it is only ever written into request
 * variables, never read back from a response.
 */
object SearchParams_InputAdapter : Adapter<SearchParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchParams {
    // Input types appear only in variables, so reaching this means the type was wired into a
    // response position by mistake.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchParams
  ) {
    // Absent fields are left out of the JSON entirely, so the server sees "not provided" rather
    // than an explicit null; Present(null) still writes a null value.
    if (value.poLineStatus is Optional.Present) {
      writer.name("poLineStatus")
      // Both the list and each element may be null, so a list holding null entries is written
      // as-is.
      Adapters._present(Adapters._nullable(Adapters._list(Adapters._nullable(PoLineStatusEnum_ResponseAdapter)))).toJson(writer, customScalarAdapters, value.poLineStatus)
    }
    // orderGroups is the one field written without a presence check, so every request carries it.
    writer.name("orderGroups")
    OrderGroupsEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.orderGroups)
    if (value.orderNumber is Optional.Present) {
      writer.name("orderNumber")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.orderNumber)
    }
    if (value.sku is Optional.Present) {
      writer.name("sku")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.sku)
    }
    if (value.poNumber is Optional.Present) {
      writer.name("poNumber")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.poNumber)
    }
    if (value.customerFirstName is Optional.Present) {
      writer.name("customerFirstName")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.customerFirstName)
    }
    if (value.customerLastName is Optional.Present) {
      writer.name("customerLastName")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.customerLastName)
    }
    if (value.shipByDateRange is Optional.Present) {
      writer.name("shipByDateRange")
      // Writes a nested DateRange object through its own input adapter; a Present(null) range
      // writes null instead of an object.
      Adapters._present(Adapters._nullable(Adapters._obj(DateRange_InputAdapter))).toJson(writer, customScalarAdapters, value.shipByDateRange)
    }
    if (value.shipByDateRangeEnum is Optional.Present) {
      writer.name("shipByDateRangeEnum")
      Adapters._present(Adapters._nullable(ShipByDateRangeEnum_ResponseAdapter)).toJson(writer, customScalarAdapters, value.shipByDateRangeEnum)
    }
    if (value.fulfilmentType is Optional.Present) {
      writer.name("fulfilmentType")
      Adapters._present(Adapters._nullable(Adapters._list(Adapters._nullable(FulfilmentEnum_ResponseAdapter)))).toJson(writer, customScalarAdapters, value.fulfilmentType)
    }
    // Paging is delegated to the InputPageInfo adapter; leaving it absent omits paging from the
    // request.
    if (value.pageInfo is Optional.Present) {
      writer.name("pageInfo")
      Adapters._present(Adapters._nullable(Adapters._obj(InputPageInfo_InputAdapter))).toJson(writer, customScalarAdapters, value.pageInfo)
    }
    if (value.orderByDateRange is Optional.Present) {
      writer.name("orderByDateRange")
      Adapters._present(Adapters._nullable(Adapters._obj(DateRange_InputAdapter))).toJson(writer, customScalarAdapters, value.orderByDateRange)
    }
    if (value.orderByDateRangeEnum is Optional.Present) {
      writer.name("orderByDateRangeEnum")
      Adapters._present(Adapters._nullable(OrderByDateRangeEnum_ResponseAdapter)).toJson(writer, customScalarAdapters, value.orderByDateRangeEnum)
    }
    if (value.isDetailPage is Optional.Present) {
      writer.name("isDetailPage")
      Adapters._present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.isDetailPage)
    }
    if (value.id is Optional.Present) {
      writer.name("id")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.id)
    }
    if (value.sortOrder is Optional.Present) {
      writer.name("sortOrder")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.sortOrder)
    }
    if (value.sortField is Optional.Present) {
      writer.name("sortField")
      Adapters._present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.sortField)
    }
  }
}
