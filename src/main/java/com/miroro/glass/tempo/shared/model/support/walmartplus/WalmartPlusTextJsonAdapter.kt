/*
 * Maps WalmartPlusText to and from a JSON object with the keys text, textColor and textFontWeight.
 * fromJson records which keys appeared in a bit mask. If all three are present, it builds the
 * object directly. Otherwise it uses the reflected default-argument constructor, cached after the
 * first lookup. toJson writes the three names in a fixed order, and unknown input keys are
 * skipped.
 */
package com.miroro.glass.tempo.shared.model.support.walmartplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusTextJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusText>() {
    /**
     * The indexes 0 to 2 from selectName follow this order and must match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "textFontWeight")

    /**
     * The same adapter reads and writes all three String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<WalmartPlusText>? = null

    override fun fromJson(jsonReader: JsonReader): WalmartPlusText {
        var i: Int
        jsonReader.beginObject()
        var text: String? = null
        var textFontWeight: String? = null
        var textColor: String? = null
        // Each bit still set marks a property that was absent and takes its default value
        var mask = -1
        while (true) {
            if (!jsonReader.hasNext()) {
                break
            }
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    // Each branch clears its own bit: 1 for text, 2 for textColor, 4 for
                    // textFontWeight.
                    text = stringAdapter.fromJson(jsonReader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(jsonReader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    textFontWeight = stringAdapter.fromJson(jsonReader)
                    mask = mask and 4.inv()
                }
            }
        }
        jsonReader.endObject()
        // -8 is -1 with the low three bits cleared, so every key was read. Example: if only text
        // is present, the mask is -2 and this path is skipped.
        if (mask == -8) {
            return WalmartPlusText(text, textColor, textFontWeight)
        }
        var constructor: Constructor<WalmartPlusText>? = constructorRef
        if (constructor == null) {
            i = mask
            // The lookup uses the three Strings, an int mask and a DefaultConstructorMarker, and
            // runs only while the cache is empty.
            constructor = WalmartPlusText::class.java.getDeclaredConstructor(*arrayOf(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER))
            this.constructorRef = constructor
        } else {
            i = mask
        }
        // Set bits in the mask tell the constructor to use defaults for those properties.
        return constructor!!.newInstance(text, textColor, textFontWeight, Integer.valueOf(i), null)
    }

    override fun toJson(writer: JsonWriter, `val`: WalmartPlusText?) {
        if (`val` == null) {
            // A null value throws instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, `val`.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, `val`.textColor)
        writer.name("textFontWeight")
        stringAdapter.toJson(writer, `val`.textFontWeight)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WalmartPlusText)"
    }
}
