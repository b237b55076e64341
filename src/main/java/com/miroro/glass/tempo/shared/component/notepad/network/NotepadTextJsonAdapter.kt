/*
 * Converts NotepadText to and from JSON objects with four string keys, all handled by one shared
 * nullable String adapter. fromJson accepts the keys in any order and skips unknown ones. It
 * records each key it sees by clearing that key's bit in a mask, and the mask then selects either
 * the plain constructor or Kotlin's defaults constructor. toJson always writes all four keys in
 * the same order, using the JSON names rather than the underscored property names.
 */
package com.miroro.glass.tempo.shared.component.notepad.network

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

public class NotepadTextJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotepadText>() {
  /**
   * The index of each name in this list is what selectName returns, and it must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor",
      "textFontWeight", "textFontSize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorCache: Constructor<NotepadText>? = null

  @kotlin.Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): NotepadText {
    // Bits 0 to 3 stand for text, textColor, textFontWeight and textFontSize. Starting at -1 marks
    // all four as missing.
    var _mask0 = -1
    reader.beginObject()
    var text: String? = null
    var textColor: String? = null
    var textFontWeight: String? = null
    var textFontSize: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          textFontWeight = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          textFontSize = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Seeing all four keys clears the low four bits, leaving 0xfffffff0 (-16). If only "text" and
    // "textColor" arrive, the mask is 0xfffffffc with bits 2 and 3 still set, so the defaults
    // constructor gives both font fields their null default.
    val _result = if (_mask0 == 0xfffffff0.toInt()) {
      NotepadText(
        text = text,
        textColor = textColor,
        _textFontWeight = textFontWeight,
        _textFontSize = textFontSize
      )
    } else {
      // The reflective lookup runs once and is then cached. Concurrent first calls may each
      // perform the lookup, and either stored result is used afterwards.
      val localConstructor: Constructor<NotepadText> = this.constructorCache
          ?: NotepadText::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(
        text,
        textColor,
        textFontWeight,
        textFontSize,
        _mask0,
        null
      )
    }
    return _result
  }

  @kotlin.Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: NotepadText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("textFontWeight")
    nullableStringAdapter.toJson(writer, value_._textFontWeight)
    writer.name("textFontSize")
    nullableStringAdapter.toJson(writer, value_._textFontSize)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NotepadText").append(')') }
}
