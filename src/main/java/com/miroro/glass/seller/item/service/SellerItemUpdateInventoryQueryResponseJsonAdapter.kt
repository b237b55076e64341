/*
 * Converts SellerItemUpdateInventoryQueryResponse to and from a JSON object with a required
 * "inventories" array, each element parsed by the Inventory adapter that moshi supplies for the
 * parameterized List type. With no default to fall back on, fromJson throws both for an explicit
 * null and for a missing name, and otherwise calls the constructor directly. toJson writes the
 * list back under the same name.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SellerItemUpdateInventoryQueryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SellerItemUpdateInventoryQueryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inventories")

  /**
   * Built with Types.newParameterizedType so moshi resolves the element type Inventory rather than
   * a raw List.
   */
  private val inventoriesAdapter: JsonAdapter<List<Inventory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Inventory::class.java),
      emptySet(), "inventories")

  override fun fromJson(reader: JsonReader): SellerItemUpdateInventoryQueryResponse {
    var inventories: List<Inventory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> inventories = inventoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inventories",
            "inventories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerItemUpdateInventoryQueryResponse(
        inventories = inventories ?: throw Util.missingProperty("inventories", "inventories",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SellerItemUpdateInventoryQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inventories")
    inventoriesAdapter.toJson(writer, value_.inventories)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SellerItemUpdateInventoryQueryResponse").append(')') }
}
