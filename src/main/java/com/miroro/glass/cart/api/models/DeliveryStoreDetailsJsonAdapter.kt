/*
 * Reads and writes DeliveryStoreDetails as a JSON object. fromJson collects each known field into
 * a local as names arrive in any order and skips unknown names. It builds the object only after
 * endObject. toJson always writes all three names, passing nulls through the nullable-field
 * adapters.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryStoreDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryStoreDetails>() {
  /**
   * The index order here is what selectName returns, so it must match the 0, 1 and 2 branches in
   * fromJson.
   */
  private val fieldOptions = JsonReader.Options.of("storeId", "isExpressDeliveryOnly", "storeFeeTier")

  private val storeIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "storeId")
  
  private val isExpressDeliveryOnlyAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isExpressDeliveryOnly")
  
  private val storeFeeTierAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "storeFeeTier")

  override fun fromJson(reader: JsonReader): DeliveryStoreDetails? {
    var storeId: String? = null
    var isExpressDeliveryOnly: Boolean? = null
    var storeFeeTier: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for storeId fails at once, while a missing storeId only fails below,
        // when the object is built.
        0 -> storeId = storeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
            "storeId", reader)
        1 -> isExpressDeliveryOnly = isExpressDeliveryOnlyAdapter.fromJson(reader)
        2 -> storeFeeTier = storeFeeTierAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DeliveryStoreDetails(
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
        , isExpressDeliveryOnly = isExpressDeliveryOnly
        , storeFeeTier = storeFeeTier
    )
  }

  override fun toJson(writer: JsonWriter, value: DeliveryStoreDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storeId")
    storeIdAdapter.toJson(writer, value.storeId)
    writer.name("isExpressDeliveryOnly")
    isExpressDeliveryOnlyAdapter.toJson(writer, value.isExpressDeliveryOnly)
    writer.name("storeFeeTier")
    storeFeeTierAdapter.toJson(writer, value.storeFeeTier)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DeliveryStoreDetails").append(')')
  }
}
