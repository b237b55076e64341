/*
 * Reads and writes Previous as a JSON object with four keys, using a name table and three delegate
 * adapters built once from the given Moshi. fromJson starts all four locals at null and replaces
 * each one whose key appears. toJson writes all four keys in the same order as the table.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

public class PreviousJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Previous>() {
  private val options: JsonReader.Options = JsonReader.Options.of("num", "url", "active", "gap")

  private val numAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "num")

  private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  /**
   * One Boolean adapter serves both active and gap because the two share a type and have no
   * qualifiers; the "active" label passed here does not limit it to that key.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "active")

  public override fun fromJson(reader: JsonReader): Previous? {
    var num: Int? = null
    var url: String? = null
    var active: Boolean? = null
    var gap: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched keys are skipped together with their whole value, nested or not, so extra fields
      // do not make parsing fail.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> num = numAdapter.fromJson(reader)
        1 -> url = urlAdapter.fromJson(reader)
        2 -> active = booleanAdapter.fromJson(reader)
        3 -> gap = booleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Previous(
        num = num,
        url = url,
        active = active,
        gap = gap
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Previous?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num")
    numAdapter.toJson(writer, value_.num)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("gap")
    booleanAdapter.toJson(writer, value_.gap)
    writer.endObject()
  }

  /**
   * The 30 equals the character count of the text passed with it.
   */
  public override fun toString(): String = StringFormat.build(30, "GeneratedJsonAdapter(Previous)")
}
