/*
 * Maps Path to and from a JSON object with string keys name and url. Both keys are optional and
 * both values may be null. An absent key and a JSON null both leave the field null, and unknown
 * keys are skipped, so no key is required.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PathJsonAdapter(moshi: Moshi) : JsonAdapter<Path>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "url")

  /**
   * One nullable String adapter is shared by both fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  override fun fromJson(_reader: JsonReader): Path {
    var name: String? = null
    var url: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(_reader)
        }
        1 -> {
          url = stringAdapter.fromJson(_reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return Path(
        name = name,
        url = url
        )
  }

  /**
   * Both names are always written; whether a null value appears in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(_writer: JsonWriter, value_: Path?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("name")
    stringAdapter.toJson(_writer, value_.name)
    _writer.name("url")
    stringAdapter.toJson(_writer, value_.url)
    _writer.endObject()
  }

  /**
   * 26 is the length of GeneratedJsonAdapter(Path).
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter").append('(').append("Path").append(')') }
}
