/*
 * Converts ServiceSlaGroup to and from JSON with Moshi. A nullable String adapter handles
 * deliveryDate, and a list adapter handles sellerGroups by delegating each element to the adapter
 * Moshi supplies for ServiceSellerGroup. fromJson scans the object's keys and skips unknown ones.
 * toJson writes both keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class ServiceSlaGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceSlaGroup>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("deliveryDate", "sellerGroups")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deliveryDate")

  private val sellerGroupsAdapter: JsonAdapter<List<ServiceSellerGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceSellerGroup::class.java), emptySet(),
      "sellerGroups")

  override fun fromJson(reader: JsonReader): ServiceSlaGroup {
    reader.beginObject()
    var deliveryDate: String? = null
    var sellerGroups: List<ServiceSellerGroup>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // deliveryDate accepts a JSON null. sellerGroups, on the next branch, throws on an
        // explicit null.
        0 -> deliveryDate = stringAdapter.fromJson(reader)
        1 -> sellerGroups = sellerGroupsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("sellerGroups", "sellerGroups", reader)
      }
    }
    reader.endObject()
    // A missing sellerGroups key falls back to an empty list, which matches the constructor
    // default.
    return ServiceSlaGroup(
        deliveryDate = deliveryDate,
        sellerGroups = sellerGroups ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceSlaGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deliveryDate")
    stringAdapter.toJson(writer, value_.deliveryDate)
    writer.name("sellerGroups")
    sellerGroupsAdapter.toJson(writer, value_.sellerGroups)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of the built text: 21 prefix characters, 15 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServiceSlaGroup").append(')') }
}
