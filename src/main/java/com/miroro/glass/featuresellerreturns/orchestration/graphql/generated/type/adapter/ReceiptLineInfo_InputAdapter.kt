/*
 * Serializes a ReceiptLineInfo as GraphQL input, emitting lineId, quantity and unitOfMeasure in
 * that order, each only when it is Optional.Present; all three are written as strings, and parsing
 * one from a response throws.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.ReceiptLineInfo

object ReceiptLineInfo_InputAdapter : Adapter<ReceiptLineInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiptLineInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReceiptLineInfo,
  ) {
    // present() unwraps the Optional before NullableStringAdapter writes it, so Present(null)
    // yields "lineId": null, while Absent yields no key.
    if (value.lineId is Optional.Present) {
      writer.name("lineId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lineId)
    }
    // Quantity is sent as a string, so Present("2") writes "quantity": "2".
    if (value.quantity is Optional.Present) {
      writer.name("quantity")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.quantity)
    }
    if (value.unitOfMeasure is Optional.Present) {
      writer.name("unitOfMeasure")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.unitOfMeasure)
    }
  }
}
