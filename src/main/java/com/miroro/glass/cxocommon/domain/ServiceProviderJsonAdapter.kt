/*
 * Converts ServiceProvider to and from a JSON object with the keys name, displayMessage and
 * logoUrl. One nullable String adapter from Moshi handles all three values. fromJson walks the
 * object's keys and matches them against a prebuilt options table. toJson writes the three keys in
 * a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

internal class ServiceProviderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServiceProvider>() {
  /**
   * selectName returns a key's position in this list, so this order fixes the branch numbers used
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "displayMessage", "logoUrl")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): ServiceProvider {
    reader.beginObject()
    var name: String? = null
    var displayMessage: String? = null
    var logoUrl: String? = null
    while (reader.hasNext()) {
      // No key is required: a missing key leaves its property null. A repeated key keeps the last
      // value read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = stringAdapter.fromJson(reader)
        1 -> displayMessage = stringAdapter.fromJson(reader)
        2 -> logoUrl = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ServiceProvider(
        name = name,
        displayMessage = displayMessage,
        logoUrl = logoUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServiceProvider?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayMessage")
    stringAdapter.toJson(writer, value_.displayMessage)
    writer.name("logoUrl")
    stringAdapter.toJson(writer, value_.logoUrl)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length of the built text: 21 characters for the prefix, 15 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ServiceProvider").append(')') }
}
