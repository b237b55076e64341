/*
 * Reads and writes Text as a one-key JSON object with Moshi. A mask bit tracks whether "text"
 * appeared, and when it did not, a cached defaults constructor fills the field with its default.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TextJsonAdapter(moshi: Moshi) : JsonAdapter<Text>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    override fun fromJson(reader: JsonReader): Text? {
        var text: String? = null
        // Bit 0 is cleared when "text" is read; all other bits stay set.
        var _mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means "text" was present, so the primary constructor is called; an empty
        // object keeps the mask at -1 and takes the other branch.
        return if (_mask0 == 0xFFFFFFFE.toInt()) {
            Text(
                    text
            )
        } else {
            // Resolved once and cached; the trailing int and marker types pick the constructor
            // that applies defaults for mask bits left set.
            val localConstructor: Constructor<Text>? = cachedConstructor ?: Text::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            val localInstance = localConstructor!!.newInstance(
                    text, _mask0, null
            )
            localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: Text?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    @Volatile
    private var cachedConstructor: Constructor<Text>? = null

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "Text" + ")")
    }
}
