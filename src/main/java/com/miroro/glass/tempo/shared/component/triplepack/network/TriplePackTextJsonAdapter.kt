/*
 * Converts TriplePackText to and from a JSON object with four string keys: "text", "textColor",
 * "textFontWeight" and "textFontSize", all read and written through a single String adapter. Keys
 * missing from the input are tracked in a bit mask so that their constructor defaults apply. The
 * defaults-taking constructor is found by reflection once and kept in a volatile cache. toJson
 * writes all four keys in a fixed order and throws on a null value.
 */
package com.miroro.glass.tempo.shared.component.triplepack.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TriplePackTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TriplePackText>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "textFontWeight", "textFontSize")

    /**
     * Registered under the name "text" but used for all four properties, since they share the
     * String type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TriplePackText").append(')')
    }

    @Volatile
    private var constructorCache: Constructor<TriplePackText>? = null

    override fun fromJson(reader: JsonReader): TriplePackText? {
        // Each decoded key clears one bit: text clears bit 0 (and -2), textColor bit 1 (-3),
        // textFontWeight bit 2 (-5) and textFontSize bit 3 (-9). Unknown keys are skipped and
        // leave the mask alone.
        var mask0 = -1
        var text: String? = null
        var textColor: String? = null
        var textFontWeight: String? = null
        var textFontSize: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    textFontWeight = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    textFontSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        // -16 means all four properties were read, so no defaults need to be applied
        if (mask0 == -16) {
            @Suppress("UNCHECKED_CAST")
            return TriplePackText(
                text = text,
                textColor = textColor,
                textFontWeight = textFontWeight,
                textFontSize = textFontSize
            )
        } else {
            // Example: if only "text" is present, the mask is -1 and -2 = -2, so bits 1 to 3
            // remain set and the other three properties take their defaults. Under concurrent
            // first calls the lookup may run more than once, each run storing an equivalent
            // constructor.
            @Suppress("UNCHECKED_CAST")
            return this.constructorCache.let { ctorRef ->
                ctorRef
                        ?: TriplePackText::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        )
                        .also { this.constructorCache = it }
            }.newInstance(text, textColor, textFontWeight, textFontSize, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TriplePackText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
}
