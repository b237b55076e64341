/*
 * Reads and writes HowItWorksHeaderText as JSON with Moshi, taking its two string fields from the
 * keys text and textFontSize. fromJson tracks which keys were present in a bit mask. It calls the
 * primary constructor when both keys appeared, and otherwise the cached reflective
 * default-arguments constructor. toJson always writes both keys.
 */
package com.miroro.glass.tempo.shared.component.howitworks.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HowItWorksHeaderTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HowItWorksHeaderText>() {

    /**
     * Indices 0 and 1 returned by selectName map to these keys in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "textFontSize"
    )

    /**
     * One nullable String adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<HowItWorksHeaderText>? = null

    override fun fromJson(reader: JsonReader): HowItWorksHeaderText {
        var text: String? = null
        var textFontSize: String? = null
        // Bit 0 is text and bit 1 is textFontSize; a cleared bit means the key was read, even if
        // its value was JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    textFontSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared; if only text is present the mask is -2, and the
        // reflective path defaults textFontSize.
        if (mask == -4) {
            return HowItWorksHeaderText(
                text,
                textFontSize
            )
        }
        val localConstructor = constructorRef ?: HowItWorksHeaderText::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            text,
            textFontSize,
            mask,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HowItWorksHeaderText?
    ) {
        // Null values must go through nullSafe(); a direct call with null throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("textFontSize")
        nullableStringAdapter.toJson(writer, value_.textFontSize)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HowItWorksHeaderText)"
}
