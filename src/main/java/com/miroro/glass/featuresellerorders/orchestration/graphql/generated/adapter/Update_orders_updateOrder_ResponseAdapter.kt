/*
 * Converts the JSON response of the update_orders_updateOrder operation to and from generated
 * model classes, with one nested adapter for each level of the response shape. Parsing enters at
 * Data, which hands the inner object to Update_orders_updateOrder, which reads a list of
 * PoUpdateResponseStatus entries, each of which reads a list of UpdateResponsePoLineList entries.
 * Each fromJson loops on selectName against its RESPONSE_NAMES and leaves a field null if it never
 * appears. Each toJson writes every field by name, nulls included, in RESPONSE_NAMES order.
 */
package com.miroro.glass.featuresellerorders.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Update_orders_updateOrder_ResponseAdapter {
  object Data : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Data> {
    /**
     * Positions in this list are the indices matched by the when branches in fromJson, so
     * reordering or inserting a name shifts which variable each value lands in.
     */
    val RESPONSE_NAMES: List<String> = listOf("update_orders_updateOrder")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Data {
      var _update_orders_updateOrder: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Update_orders_updateOrder_2? = null
      // The loop ends as soon as selectName returns a value that is not one of the listed indices,
      // so field order in the incoming JSON does not matter.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter for reading an object value, and nullable() lets a JSON
          // null become a null field instead of descending into the nested adapter.
          0 -> _update_orders_updateOrder = Update_orders_updateOrder.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A key missing from the response produces a Data whose field is null, not an error.
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Data(
        update_orders_updateOrder = _update_orders_updateOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Data) {
      // Only a name and value pair is written and no object is begun here, so the caller must
      // already have opened the enclosing JSON object.
      writer.name("update_orders_updateOrder")
      Update_orders_updateOrder.obj().nullable().toJson(writer, customScalarAdapters, value.update_orders_updateOrder)
    }
  }

  object Update_orders_updateOrder : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Update_orders_updateOrder_2> {
    val RESPONSE_NAMES: List<String> = listOf("poUpdateResponseStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Update_orders_updateOrder_2 {
      var _poUpdateResponseStatus: List<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.PoUpdateResponseStatus?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain is applied inside out: each element may be null, the elements form a
          // list, and the list itself may be null. For example, [{...}, null] yields a two-entry
          // list whose second entry is null, while a JSON null yields a null list.
          0 -> _poUpdateResponseStatus = PoUpdateResponseStatus.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Update_orders_updateOrder_2(
        poUpdateResponseStatus = _poUpdateResponseStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.Update_orders_updateOrder_2) {
      writer.name("poUpdateResponseStatus")
      PoUpdateResponseStatus.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.poUpdateResponseStatus)
    }
  }

  object PoUpdateResponseStatus : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.PoUpdateResponseStatus> {
    /**
     * Indices 0, 1 and 2 map to poNumber, updateResponsePoLineList and errorList in the when block
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("poNumber", "updateResponsePoLineList", "errorList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.PoUpdateResponseStatus {
      var _poNumber: String? = null
      var _updateResponsePoLineList: List<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.UpdateResponsePoLineList?>? = null
      var _errorList: List<String?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _poNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _updateResponsePoLineList = UpdateResponsePoLineList.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The error entries are plain strings, so no obj() wrapper is used; individual entries
          // and the whole list may each be null.
          2 -> _errorList = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.PoUpdateResponseStatus(
        poNumber = _poNumber,
        updateResponsePoLineList = _updateResponsePoLineList,
        errorList = _errorList
      )
    }

    /**
     * The three fields are written in the same order as RESPONSE_NAMES, and null values are
     * emitted explicitly rather than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.PoUpdateResponseStatus) {
      writer.name("poNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poNumber)
      writer.name("updateResponsePoLineList")
      UpdateResponsePoLineList.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.updateResponsePoLineList)
      writer.name("errorList")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.errorList)
    }
  }

  object UpdateResponsePoLineList : Adapter<com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.UpdateResponsePoLineList> {
    /**
     * Indices 0 to 4 map to the five variables in fromJson in this order, so this list and the
     * when branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "statusDescription", "lineIds", "error", "source")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.UpdateResponsePoLineList {
      var _status: String? = null
      var _statusDescription: String? = null
      var _lineIds: List<String?>? = null
      var _error: String? = null
      var _source: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _statusDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // lineIds is the only list in this object; an empty JSON array yields an empty list,
          // while null yields null.
          2 -> _lineIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _error = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _source = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.UpdateResponsePoLineList(
        status = _status,
        statusDescription = _statusDescription,
        lineIds = _lineIds,
        error = _error,
        source = _source
      )
    }

    /**
     * Every key is written even when its value is null, so a serialized value round-trips through
     * fromJson into equal fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder.UpdateResponsePoLineList) {
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("statusDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusDescription)
      writer.name("lineIds")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.lineIds)
      writer.name("error")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.error)
      writer.name("source")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.source)
    }
  }
}
