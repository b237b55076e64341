package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Both fields are optional. An absent key and a JSON null both produce a null property.
 */
class CheckedGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<CheckedGroups>() {

  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  /**
   * Shared by id and name, since both are nullable Strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  override fun fromJson(_reader: JsonReader): CheckedGroups {
    var id: String? = null
    var name: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(_reader)
        1 -> name = stringAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return CheckedGroups(
        id = id,
        name = name
    )
  }

  override fun toJson(_writer: JsonWriter, value_: CheckedGroups?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("id")
    stringAdapter.toJson(_writer, value_.id)
    _writer.name("name")
    stringAdapter.toJson(_writer, value_.name)
    _writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("CheckedGroups").append(')') }
}
