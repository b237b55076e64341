/*
 * Serializes a SearchParams GraphQL input object into JSON for an outgoing request; reading one
 * back is rejected. toJson walks the fields in a fixed order and writes a field only when its
 * Optional is Present, so Absent fields are left out of the output entirely. Each value is written
 * by an adapter chain built from nullable(), list(), obj() and present(). This chain unwraps the
 * Optional and handles null and nested values. The method writes names and values without opening
 * or closing an object, so the caller must already have begun one, for example through an obj()
 * wrapper.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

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
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.SearchParams

object SearchParams_InputAdapter : Adapter<SearchParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchParams {
    // Input types are only ever sent to the server, so any attempt to parse one from a response
    // fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchParams
  ) {
    // Absent means the key is not written at all, while Present(null) writes the key with an
    // explicit JSON null; GraphQL treats these two cases differently.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.pageInfo is Optional.Present) {
      writer.name("pageInfo")
      // obj() encloses the nested page info in its own braces, nullable() lets a Present(null)
      // through as null, and present() unwraps the Optional before delegating.
      InputPageInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pageInfo)
    }
    if (value.returnGroup is Optional.Present) {
      writer.name("returnGroup")
      // Enum adapters named for responses are reused here to write the enum's raw value;
      // nullable() permits an explicit null.
      ReturnGroupEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.returnGroup)
    }
    if (value.returnByDateRange is Optional.Present) {
      writer.name("returnByDateRange")
      DateRange_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.returnByDateRange)
    }
    if (value.returnReason is Optional.Present) {
      writer.name("returnReason")
      // Read the chain inside out: each element may be null, and the list itself may be null. For
      // example, Present(listOf(X, null)) writes [X, null], and Present(null) writes null.
      ReturnReasonEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.returnReason)
    }
    if (value.currentStatus is Optional.Present) {
      writer.name("currentStatus")
      CurrentStatusEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.currentStatus)
    }
    if (value.isKeepIt is Optional.Present) {
      writer.name("isKeepIt")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isKeepIt)
    }
    if (value.initiatedChannel is Optional.Present) {
      writer.name("initiatedChannel")
      InitiatedChannelEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.initiatedChannel)
    }
    if (value.refundChannel is Optional.Present) {
      writer.name("refundChannel")
      RefundChannelEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.refundChannel)
    }
    if (value.refundMode is Optional.Present) {
      writer.name("refundMode")
      RefundModeEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.refundMode)
    }
    if (value.itemId is Optional.Present) {
      writer.name("itemId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemId)
    }
    if (value.hasCustomerComment is Optional.Present) {
      writer.name("hasCustomerComment")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.hasCustomerComment)
    }
    if (value.isReplacement is Optional.Present) {
      writer.name("isReplacement")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isReplacement)
    }
    if (value.returnType is Optional.Present) {
      writer.name("returnType")
      ReturnTypeEnum_ResponseAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.returnType)
    }
    if (value.isInfoRequiredAtLineLevel is Optional.Present) {
      writer.name("isInfoRequiredAtLineLevel")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isInfoRequiredAtLineLevel)
    }
    if (value.searchIdType is Optional.Present) {
      writer.name("searchIdType")
      SearchIdTypeEnum_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.searchIdType)
    }
    if (value.orderType is Optional.Present) {
      writer.name("orderType")
      // Plain strings use the same list shape as the enum lists, with nullable elements inside a
      // nullable list.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.orderType)
    }
    if (value.returnShipmentStatusCode is Optional.Present) {
      writer.name("returnShipmentStatusCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.returnShipmentStatusCode)
    }
    if (value.itemConditions is Optional.Present) {
      writer.name("itemConditions")
      // This is the last field written, and nothing closes the object here; the enclosing writer
      // or obj() wrapper does that.
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.itemConditions)
    }
  }
}
