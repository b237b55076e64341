/*
 * Converts RegistryHome to and from a JSON object with two required keys, checkedGroups and
 * itemIds, each handled by its own list adapter. fromJson reads the keys in any order into
 * nullable locals and builds the object only after the closing brace. An absent key therefore
 * throws missingProperty, while a key that is present with a JSON null value throws
 * unexpectedNull. toJson always writes both keys, in the same order as options.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RegistryHome]; both properties are required.
 */
internal class RegistryHomeJsonAdapter(moshi: Moshi) : JsonAdapter<RegistryHome>() {
  /**
   * 34 is the exact result length: 20 for GeneratedJsonAdapter, 12 for RegistryHome and two
   * parentheses.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("RegistryHome").append(')')
  }

  /**
   * Indices 0 and 1 from selectName match the when branches in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkedGroups", "itemIds")

  private val listOfCheckedGroupsAdapter: JsonAdapter<List<CheckedGroups>> =
      moshi.adapter<List<CheckedGroups>>(Types.newParameterizedType(List::class.java,
      CheckedGroups::class.java), emptySet(), "checkedGroups")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "itemIds")

  public override fun fromJson(reader: JsonReader): RegistryHome {
    var checkedGroups: List<CheckedGroups>? = null
    var itemIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key replaces the earlier list, and the elvis throw rejects a JSON null at
        // once.
        0 -> checkedGroups =
            listOfCheckedGroupsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkedGroups", "checkedGroups", reader)
        1 -> itemIds =
            listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("itemIds", "itemIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value, including any nested structure, keeps the reader
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction fails here with
    // missingProperty instead of using any default.
    return RegistryHome(
        checkedGroups = checkedGroups ?: throw Util.missingProperty("checkedGroups", "checkedGroups",
            reader),
        itemIds = itemIds ?: throw Util.missingProperty("itemIds", "itemIds", reader)
    )
  }

  /**
   * A null value throws; callers that may pass null must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: RegistryHome?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("checkedGroups")
    listOfCheckedGroupsAdapter.toJson(writer, value_.checkedGroups)
    writer.name("itemIds")
    listOfStringAdapter.toJson(writer, value_.itemIds)
    writer.endObject()
  }
}
