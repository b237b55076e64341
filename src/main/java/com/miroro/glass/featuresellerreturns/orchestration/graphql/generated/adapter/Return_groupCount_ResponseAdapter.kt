/*
 * Reads and writes the JSON response of Return_groupCount through three nested adapters. Data
 * holds return_getOrderDetails, that object holds a countInfo list, and each list item carries
 * status and totalCount. Each fromJson loops over the object's keys with selectName, stores
 * matches in local variables, and builds the model once the loop ends. Each toJson writes every
 * field back in the same order, nulls included. All fields are nullable, so a key missing from the
 * response leaves its value null.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_groupCount

object Return_groupCount_ResponseAdapter {
  object Data : Adapter<Return_groupCount.Data> {
    /**
     * selectName returns an index into this list, so the when branches below depend on this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("return_getOrderDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_groupCount.Data {
      var _return_getOrderDetails: Return_groupCount.Return_getOrderDetails? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null Kotlin value; otherwise the nested
          // Return_getOrderDetails adapter reads the object.
          0 -> _return_getOrderDetails =
              Return_getOrderDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the key never appeared, the loop exits with the local still null and Data is built with
      // a null field.
      return Return_groupCount.Data(
        return_getOrderDetails = _return_getOrderDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_groupCount.Data,
    ) {
      writer.name("return_getOrderDetails")
      Return_getOrderDetails.obj().nullable().toJson(writer, customScalarAdapters,
          value.return_getOrderDetails)
    }
  }

  object Return_getOrderDetails : Adapter<Return_groupCount.Return_getOrderDetails> {
    val RESPONSE_NAMES: List<String> = listOf("countInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_groupCount.Return_getOrderDetails {
      var _countInfo: List<Return_groupCount.CountInfo?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decoded from the inside out: CountInfo.obj().nullable() allows null items, and the
          // outer nullable() allows the whole list to be null. For example, a list holding null
          // and one object gives a two-entry list whose first entry is null.
          0 -> _countInfo =
              CountInfo.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Return_groupCount.Return_getOrderDetails(
        countInfo = _countInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_groupCount.Return_getOrderDetails,
    ) {
      writer.name("countInfo")
      CountInfo.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.countInfo)
    }
  }

  object CountInfo : Adapter<Return_groupCount.CountInfo> {
    /**
     * status matches index 0 and totalCount matches index 1 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "totalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Return_groupCount.CountInfo {
      var _status: String? = null
      var _totalCount: Int? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // If a key appears twice, the last value read wins, because each branch simply
          // overwrites its local.
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return Return_groupCount.CountInfo(
        status = _status,
        totalCount = _totalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Return_groupCount.CountInfo,
    ) {
      // Both keys are always written, so a null field comes out as an explicit JSON null rather
      // than being dropped.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
    }
  }
}
