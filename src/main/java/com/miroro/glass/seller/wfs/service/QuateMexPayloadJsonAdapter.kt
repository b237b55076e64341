/*
 * Converts QuateMexPayload to and from a JSON object with the keys "products" and "totalRecords",
 * passing each value to an adapter taken from the Moshi instance given to the constructor.
 * fromJson reads the names one at a time into local variables, skips any key it does not know, and
 * builds the payload only after endObject. products may be missing or null, but totalRecords must
 * be present and non-null. toJson writes the two keys in a fixed order.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [QuateMexPayload].
 */
public class QuateMexPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<QuateMexPayload>() {
  /**
   * selectName returns the position in this list, so "products" is 0 and "totalRecords" is 1; the
   * when branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "totalRecords")

  private val productsAdapter: JsonAdapter<List<Product>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "products")

  private val totalRecordsAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalRecords")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(QuateMexPayload)") }

  override fun fromJson(reader: JsonReader): QuateMexPayload {
    var products: List<Product>? = null
    // This is nullable so that a missing key can be told apart after the loop, even though the
    // field itself is a non-null Int.
    var totalRecords: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> products = productsAdapter.fromJson(reader)
        // A JSON null here fails at once; a key that never appears fails only after the loop, at
        // the constructor call. A repeated key overwrites the earlier value.
        1 -> totalRecords = totalRecordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRecords",
            "totalRecords", reader)
      }
    }
    reader.endObject()
    // For example, {"totalRecords":3} gives products = null and totalRecords = 3, while
    // {"products":[]} throws a missing-property error.
    return QuateMexPayload(
        products = products,
        totalRecords = totalRecords ?: throw Util.missingProperty("totalRecords", "totalRecords", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: QuateMexPayload?) {
    // Only a non-null payload is written; nullable values need the wrapped adapter named in the
    // message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.name("totalRecords")
    totalRecordsAdapter.toJson(writer, value.totalRecords)
    writer.endObject()
  }
}
