/*
 * Serializes RefundRequestParams as GraphQL input. returnOrderId and customerOrderId are always
 * written as strings; receiptLines, processAsKeepIt and transactionId follow only when each is
 * Optional.Present. Each receipt line is delegated to ReceiptLineInfo_InputAdapter, wrapped by
 * obj(). Reading one throws.
 */
package com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.miroro.glass.featuresellerreturns.orchestration.graphql.generated.type.RefundRequestParams

object RefundRequestParams_InputAdapter : Adapter<RefundRequestParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefundRequestParams {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RefundRequestParams,
  ) {
    // The two required ids have no Optional check, so they appear in every request.
    writer.name("returnOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.returnOrderId)
    writer.name("customerOrderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerOrderId)
    if (value.receiptLines is Optional.Present) {
      writer.name("receiptLines")
      // Read outward from the element: obj() wraps each ReceiptLineInfo as an object, nullable()
      // allows null entries, list() writes an array, the next nullable() allows a null list, and
      // present() unwraps the Optional; Present(listOf(null, line)) writes [null, {...}].
      ReceiptLineInfo_InputAdapter.obj().nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.receiptLines)
    }
    if (value.processAsKeepIt is Optional.Present) {
      writer.name("processAsKeepIt")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.processAsKeepIt)
    }
    if (value.transactionId is Optional.Present) {
      writer.name("transactionId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.transactionId)
    }
  }
}
