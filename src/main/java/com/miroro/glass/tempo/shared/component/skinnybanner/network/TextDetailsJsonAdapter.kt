/*
 * Converts TextDetails to and from a JSON object with four string keys, all going through one
 * shared nullable String adapter. fromJson records in a mask which keys appeared. When all four
 * did, it builds with the primary constructor; otherwise it uses a default-argument constructor
 * looked up by reflection and cached after first use. toJson writes all four keys.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import text.StringFormat

import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [TextDetails].
 */
class TextDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<TextDetails>() {
    /**
     * Position must match the when branch number and mask bit: text 0x1, textColor 0x2,
     * textFontWeight 0x4, textFontSize 0x8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "textFontWeight",
        "textFontSize")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Looked up at most once per adapter in the normal case; volatile so a stored constructor is
     * visible to other threads.
     */
    @Volatile
    private var constructorCache: Constructor<TextDetails>? = null

    override fun fromJson(reader: JsonReader): TextDetails? {
        reader.beginObject()
        var text: String? = null
        var textColor: String? = null
        var textFontWeight: String? = null
        var textFontSize: String? = null
        // The also blocks run even when the value read is null, so an explicit JSON null clears
        // the bit and overrides the default with null.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader).also {
                        mask = mask and 0x1.inv()
                    }
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader).also {
                        mask = mask and 0x2.inv()
                    }
                }
                2 -> {
                    textFontWeight = stringAdapter.fromJson(reader).also {
                        mask = mask and 0x4.inv()
                    }
                }
                3 -> {
                    textFontSize = stringAdapter.fromJson(reader).also {
                        mask = mask and 0x8.inv()
                    }
                }
            }
        }
        reader.endObject()
        // Every field was present, so the primary constructor can be used directly.
        if (mask == -16) {
            return TextDetails(text, textColor, textFontWeight, textFontSize)
        }
        // Example: with only text and textColor present, mask is -1 & ~0x3 = -4, so bits 2 and 3
        // stay set and the constructor applies the defaults for textFontWeight and textFontSize.
        var localConstructor: Constructor<TextDetails>? = constructorCache
        if (localConstructor == null) {
            // Integer.TYPE is the primitive int mask parameter; these types must match the
            // constructor exactly or the lookup throws.
            localConstructor = TextDetails::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorCache = localConstructor
        }
        return localConstructor.newInstance(text, textColor, textFontWeight, textFontSize, mask, null)
    }


    override fun toJson(writer: JsonWriter, value_: TextDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, in a fixed order independent of input order.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)

        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)

        writer.name("textFontWeight")
        stringAdapter.toJson(writer, value_.textFontWeight)

        writer.name("textFontSize")
        stringAdapter.toJson(writer, value_.textFontSize)

        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(24 + 9, "GeneratedJsonAdapter(TextDetails)")
}
