/*
 * Reads any JSON object into a fresh ItemBeaconData by skipping every member, and writes any
 * instance as an empty object.
 */
package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemBeaconDataJsonAdapter(moshi: Moshi) : JsonAdapter<ItemBeaconData>() {
  /**
   * With no options, selectName returns -1 for every name, so each member falls to the skip branch
   * and nothing from the input is kept.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): ItemBeaconData {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemBeaconData()
  }

  override fun toJson(writer: JsonWriter, value: ItemBeaconData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ItemBeaconData").append(')') }
}
