/*
 * Converts SynchronyCreditBannerText to and from a JSON object keyed text, textColor and isBold,
 * reading all three through one shared String adapter. fromJson records in a bit mask which keys
 * appeared. When any key is missing, it builds the object through the Kotlin default-argument
 * constructor, which it finds by reflection once and keeps in constructorRef. toJson writes all
 * three names in a fixed order and throws on a null value.
 */
package com.miroro.glass.tempo.shared.component.synchronycreditbanner.network

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SynchronyCreditBannerTextJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SynchronyCreditBannerText>() {
    /**
     * Position i here is what selectName returns in fromJson and the mask bit cleared for it, so
     * the order must follow the constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "isBold")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    @Volatile
    private var constructorRef: Constructor<SynchronyCreditBannerText>? = null

    override fun fromJson(reader: JsonReader): SynchronyCreditBannerText {
        var text: String? = null
        var textColor: String? = null
        var isBold: String? = null
        // All bits start set; reading key i clears bit i, so a low bit still set after the loop
        // marks a parameter that must take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    isBold = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // ~0 shl 3 is -8, the mask with bits 0 to 2 cleared, so every key was seen. If only text
        // came in, the mask is -2, leaving bits 1 and 2 set for textColor and isBold.
        return if (mask0 == (0.inv() shl 3)) {
            SynchronyCreditBannerText(
                text = text,
                textColor = textColor,
                isBold = isBold,
            )
        } else {
            // Not every field was read, so the synthetic constructor fills in the defaults.
            var localConstructor: Constructor<SynchronyCreditBannerText>? = constructorRef
            if (localConstructor == null) {
                localConstructor = SynchronyCreditBannerText::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                )
                this.constructorRef = localConstructor
            }
            // Arguments follow the getDeclaredConstructor list above: the mask goes to the int
            // parameter and null to the marker.
            localConstructor.newInstance(text, textColor, isBold, mask0, null)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SynchronyCreditBannerText?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("isBold")
        stringAdapter.toJson(writer, value_.isBold)
        writer.endObject()
    }

    /**
     * 47 is the exact built length: 21 for the prefix, 25 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SynchronyCreditBannerText")
        append(')')
    }
}
