package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * [CheckedGroups] has no properties: every key of its object is skipped, and it is written as an empty object.
 */
class CheckedGroupsJsonAdapter : JsonAdapter<CheckedGroups>() {

  override fun fromJson(_reader: JsonReader): CheckedGroups {
    _reader.beginObject()
    while (_reader.hasNext()) {
      _reader.skipName()
      _reader.skipValue()
    }
    _reader.endObject()
    return CheckedGroups()
  }

  override fun toJson(_writer: JsonWriter, value_: CheckedGroups?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter").append('(').append("CheckedGroups").append(')') }
}
