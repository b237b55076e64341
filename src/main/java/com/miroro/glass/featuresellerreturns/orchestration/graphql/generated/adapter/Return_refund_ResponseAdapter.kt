/*
 * Reads and writes the JSON response of Return_refund. Data holds a nullable return_refund object,
 * and that object carries only a nullable status string. Each fromJson loops with selectName until
 * the result is not a known index, then builds the model from the collected locals. Each toJson
 * writes every key back, nulls included. Model types are written with full package names because
 * the nested adapter object here is itself named Return_refund and would otherwise shadow the
 * model class.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object Return_refund_ResponseAdapter {
  object Data :
      Adapter<com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Data> {
    /**
     * Index 0 of this list is the only case the when below handles, so any other result ends the
     * read.
     */
    val RESPONSE_NAMES: List<String> = listOf("return_refund")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Data {
      var _return_refund:
          com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Return_refund_2? =
          null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Return_refund here means the adapter object below, not the model class; nullable()
          // maps JSON null to a null field.
          0 -> _return_refund =
              Return_refund.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Data(
        return_refund = _return_refund
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Data,
    ) {
      writer.name("return_refund")
      // return_refund is always written, as a JSON null when the value is null.
      Return_refund.obj().nullable().toJson(writer, customScalarAdapters, value.return_refund)
    }
  }

  object Return_refund :
      Adapter<com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Return_refund_2> {
    /**
     * status is the only field matched; any other selectName result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Return_refund_2 {
      var _status: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // JSON null or a missing key both leave status null.
          0 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Return_refund_2(
        status = _status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.Return_refund.Return_refund_2,
    ) {
      // Written unconditionally, so a null status appears as an explicit JSON null.
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
  }
}
