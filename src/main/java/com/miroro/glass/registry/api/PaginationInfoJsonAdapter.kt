/*
 * Reads and writes PaginationInfo as a JSON object with two required integer keys, page and
 * pageSize. One primitive int adapter serves both keys. Values are collected into nullable locals
 * while the object is scanned and checked only after it ends, so a missing key fails after the
 * whole object has been consumed.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaginationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaginationInfo>() {

  private val options: JsonReader.Options = JsonReader.Options.of("page",
      "pageSize")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "page")

  override fun fromJson(_reader: JsonReader): PaginationInfo {
    var page: Int? = null
    var pageSize: Int? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          // A JSON null for a required int throws at once instead of being stored, and a repeated
          // key overwrites the earlier value.
          page = intAdapter.fromJson(_reader) ?: throw
              Util.unexpectedNull("page", "page", _reader)
        }
        1 -> {
          pageSize = intAdapter.fromJson(_reader) ?: throw
              Util.unexpectedNull("pageSize", "pageSize", _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // A key absent from the object leaves its local null, and missingProperty turns that into an
    // exception naming the property; for example, an object with only page set to 2 throws for
    // pageSize.
    return PaginationInfo(
        page = page ?: throw Util.missingProperty("page", "page", _reader),
        pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", _reader)
        )
  }

  override fun toJson(_writer: JsonWriter, value_: PaginationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer.beginObject()
    _writer.name("page")
    intAdapter.toJson(_writer, value_.page)
    _writer.name("pageSize")
    intAdapter.toJson(_writer, value_.pageSize)
    _writer.endObject()
  }

  /**
   * 36 is the length of GeneratedJsonAdapter(PaginationInfo).
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter").append('(').append("PaginationInfo").append(')') }
}
