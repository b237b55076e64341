/*
 * Converts Pagination to and from a JSON object keyed by field name, using one Moshi delegate
 * adapter per field, each built once in the constructor. fromJson walks the object's keys, matches
 * each against the options table and passes the value to that field's delegate. toJson writes all
 * five keys in a fixed order through the same delegates. The order of names in options must match
 * the indexes in fromJson's when.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import text.StringFormat

public class PaginationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Pagination>() {
  /**
   * selectName returns a key's position in this list, or -1 for an unknown key; reordering the
   * list without changing the when branches sends values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentSpan", "next", "pages",
      "previous", "total")

  private val currentSpanAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "currentSpan")

  private val nextAdapter: JsonAdapter<Next?> = moshi.adapter(Next::class.java, emptySet(), "next")

  /**
   * newParameterizedType builds the List<Page> type, so Moshi picks a list adapter that reads each
   * element with Page's adapter.
   */
  private val pagesAdapter: JsonAdapter<List<Page?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Page::class.java), emptySet(), "pages")

  private val previousAdapter: JsonAdapter<Previous?> = moshi.adapter(Previous::class.java, emptySet(),
      "previous")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the primitive int
   * adapter rejects null.
   */
  private val totalAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "total")

  public override fun fromJson(reader: JsonReader): Pagination? {
    var currentSpan: String? = null
    var next: Next? = null
    var pages: List<Page?>? = null
    var previous: Previous? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, so the last value wins; a key that never appears
      // leaves its field null.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> currentSpan = currentSpanAdapter.fromJson(reader)
        1 -> next = nextAdapter.fromJson(reader)
        2 -> pages = pagesAdapter.fromJson(reader)
        3 -> previous = previousAdapter.fromJson(reader)
        4 -> total = totalAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Pagination(
        currentSpan = currentSpan,
        next = next,
        pages = pages,
        previous = previous,
        total = total
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Pagination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currentSpan")
    currentSpanAdapter.toJson(writer, value_.currentSpan)
    writer.name("next")
    nextAdapter.toJson(writer, value_.next)
    writer.name("pages")
    pagesAdapter.toJson(writer, value_.pages)
    writer.name("previous")
    previousAdapter.toJson(writer, value_.previous)
    writer.name("total")
    totalAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  public override fun toString(): String = StringFormat.build(32, "GeneratedJsonAdapter(Pagination)")
}
