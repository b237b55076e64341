/*
 * Converts JSON objects to and from SellerOrderListResponse using Moshi's streaming reader and
 * writer. Nested values go to two child adapters, which are taken from the Moshi instance at
 * construction: one for SellerOrdersInformation and one for the nullable cursor string. Reading
 * matches keys through the precomputed options table and skips unknown keys. It fails when
 * sellerOrdersInformation is absent or null. Writing always emits both keys in a fixed order.
 */
package com.miroro.glass.seller.orders.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.result2.SellerOrdersInformation

class SellerOrderListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerOrderListResponse>() {
  /**
   * The order of the keys fixes the indexes that selectName returns: 0 for
   * sellerOrdersInformation, 1 for nextCursor and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sellerOrdersInformation",
      "nextCursor")

  private val sellerOrdersInformationAdapter: JsonAdapter<SellerOrdersInformation> =
      moshi.adapter(SellerOrdersInformation::class.java, emptySet(), "sellerOrdersInformation")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SellerOrderListResponse").append(')') }

  override fun fromJson(reader: JsonReader): SellerOrderListResponse {
    var sellerOrdersInformation: SellerOrdersInformation? = null
    var nextCursor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here at once instead of leaving the field unset. Null and
          // absent both end in an error, but through different Util helpers.
          sellerOrdersInformation = sellerOrdersInformationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sellerOrdersInformation", "sellerOrdersInformation", reader)
        }
        // A missing key and a JSON null both leave nextCursor null, so the response is still
        // built.
        1 -> nextCursor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerOrderListResponse(
        sellerOrdersInformation = sellerOrdersInformation ?: throw
            Util.missingProperty("sellerOrdersInformation", "sellerOrdersInformation", reader),
        nextCursor = nextCursor,
    )
  }

  override fun toJson(writer: JsonWriter, value: SellerOrderListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sellerOrdersInformation")
    sellerOrdersInformationAdapter.toJson(writer, value.sellerOrdersInformation)
    writer.name("nextCursor")
    nullableStringAdapter.toJson(writer, value.nextCursor)
    writer.endObject()
  }
}
