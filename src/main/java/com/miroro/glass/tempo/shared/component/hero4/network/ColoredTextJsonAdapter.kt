/*
 * Moshi adapter for ColoredText that maps the JSON key textColor to the color property and shares
 * one String adapter between both fields. fromJson clears one mask bit for each key it sees. With
 * both keys seen it calls the constructor directly; otherwise the reflected Kotlin defaults
 * constructor fills the absent fields. Names not in the options are skipped.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ColoredTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ColoredText>() {
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter").append('(').append("ColoredText").append(')')
    }

    /**
     * Index 1, textColor, feeds the color property; the Kotlin name color is never matched as a
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var cachedConstructor: Constructor<ColoredText>? = null

    public override fun fromJson(reader: JsonReader): ColoredText? {
        // opens the object
        reader.beginObject()
        var text: String? = null
        var color: String? = null
        // Bit 0 stands for text and bit 1 for color; a bit still set after the loop means that key
        // was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // text
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // color
                    color = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // closes the object
        reader.endObject()
        // For an object holding only textColor, just bit 1 is cleared, giving a mask of
        // 0xfffffffd. This check then fails, and the reflected path runs with text defaulted.
        return if (mask0 == 0xfffffffc.toInt()) {
            ColoredText(
                text = text,
                color = color)
        } else {
            val localConstructor: Constructor<ColoredText>? = this.cachedConstructor
            if (localConstructor == null) {
                // The constructor is looked up only while the cache is empty, then reused by later
                // calls.
                this.cachedConstructor = ColoredText::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            }

            val localInstance = this.cachedConstructor!!.newInstance(
                text, // text
                color, // color
                mask0, // mask0
                null, // DefaultConstructorMarker
            )
            localInstance
        }
    }

    public override fun toJson(writer: JsonWriter, value: ColoredText?): Unit {
        // Writing needs a non-null value. The color is written under textColor, matching the key
        // fromJson reads.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // opens the object, then writes each name and value
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.color)
        writer.endObject()
    }
}
