/*
 * Converts SellerOrderUpdateStatusResponse to and from JSON, passing its one list field to an
 * adapter that Moshi builds for a List of Update_orders_updateOrder.PoUpdateResponseStatus. That
 * list adapter is resolved once at construction and reused for every read and write. The
 * constructor throws if Moshi cannot build an adapter for the element type.
 */
package com.miroro.glass.seller.orders.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.Update_orders_updateOrder

class SellerOrderUpdateStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerOrderUpdateStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("poUpdateResponseStatus")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would erase,
   * so each array element is parsed as a PoUpdateResponseStatus.
   */
  private val nullablePoUpdateResponseStatusListAdapter:
      JsonAdapter<List<Update_orders_updateOrder.PoUpdateResponseStatus>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Update_orders_updateOrder.PoUpdateResponseStatus::class.java), emptySet(),
      "poUpdateResponseStatus")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SellerOrderUpdateStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): SellerOrderUpdateStatusResponse {
    var poUpdateResponseStatus: List<Update_orders_updateOrder.PoUpdateResponseStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and a JSON null both leave the list null, while an empty array gives an
        // empty list.
        0 -> poUpdateResponseStatus = nullablePoUpdateResponseStatusListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerOrderUpdateStatusResponse(
        poUpdateResponseStatus = poUpdateResponseStatus,
    )
  }

  override fun toJson(writer: JsonWriter, value: SellerOrderUpdateStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("poUpdateResponseStatus")
    nullablePoUpdateResponseStatusListAdapter.toJson(writer, value.poUpdateResponseStatus)
    writer.endObject()
  }
}
