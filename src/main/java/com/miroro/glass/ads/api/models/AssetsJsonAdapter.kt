package com.miroro.glass.ads.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * [Assets] has no properties: every key of its object is skipped, and it is written as an empty object.
 */
class AssetsJsonAdapter : JsonAdapter<Assets>() {

  override fun fromJson(_reader: JsonReader): Assets {
    _reader.beginObject()
    while (_reader.hasNext()) {
      _reader.skipName()
      _reader.skipValue()
    }
    _reader.endObject()
    return Assets()
  }

  override fun toJson(_writer: JsonWriter, value_: Assets?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter").append('(').append("Assets").append(')') }
}
