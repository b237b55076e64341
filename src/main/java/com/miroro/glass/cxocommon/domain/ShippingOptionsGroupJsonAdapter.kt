/*
 * Converts ShippingOptionsGroup to and from a JSON object with the keys items and
 * availableShippingOptions. Each list goes through a Moshi adapter for its element type, and those
 * adapters are built once in the constructor. Both properties are required because the class gives
 * them no defaults, so fromJson fails when either key is absent or explicitly null, and it skips
 * any other key.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ShippingOptionsGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingOptionsGroup>() {

  /**
   * These positions are the indices that selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "availableShippingOptions")

  private val itemsAdapter: JsonAdapter<List<LineItem>> =
      moshi.adapter<List<LineItem>>(Types.newParameterizedType(List::class.java, LineItem::class.java), emptySet(), "items")

  private val availableShippingOptionsAdapter: JsonAdapter<List<DeliveryOption>> =
      moshi.adapter<List<DeliveryOption>>(Types.newParameterizedType(List::class.java, DeliveryOption::class.java), emptySet(), "availableShippingOptions")

  override fun toString(): String = "GeneratedJsonAdapter(ShippingOptionsGroup)"

  override fun fromJson(reader: JsonReader): ShippingOptionsGroup {
    reader.beginObject()
    var items: List<LineItem>? = null
    var availableShippingOptions: List<DeliveryOption>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra keys in the input do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> items = itemsAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items",
            reader)

        1 -> availableShippingOptions = availableShippingOptionsAdapter.fromJson(reader) ?: throw unexpectedNull(
            "availableShippingOptions", "availableShippingOptions", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and is reported through missingProperty. A
    // key that was present with a null value is reported through unexpectedNull instead.
    return ShippingOptionsGroup(
        items = items ?: throw missingProperty("items", "items", reader),
        availableShippingOptions = availableShippingOptions ?: throw missingProperty("availableShippingOptions",
            "availableShippingOptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShippingOptionsGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.name("availableShippingOptions")
    availableShippingOptionsAdapter.toJson(writer, value_.availableShippingOptions)
    writer.endObject()
  }
}
