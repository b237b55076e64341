/*
 * Converts LanvoDorLegalDisclosure to and from a JSON object of five string keys, all handled by
 * one String adapter. While reading, each recognised key stores its value and clears its bit in
 * mask0. The mask then picks the primary constructor when all five keys were seen. Otherwise it
 * picks a cached reflective default-argument constructor that fills the rest with defaults.
 * Writing always emits all five keys in the options order.
 */
package com.miroro.glass.tempo.shared.component.lanvodor.viewstate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LanvoDorLegalDisclosureJsonAdapter(moshi: Moshi) : JsonAdapter<LanvoDorLegalDisclosure>() {
    /**
     * Order must match the when branches: index n clears bit n, so textColor at index 2 clears
     * 0x4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regularText",
            "shortenedText", "textColor", "legalBottomSheetTitle", "legalBottomSheetDescription")

    /**
     * One String adapter serves all five properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
            emptySet(), "regularText")

    /**
     * Filled lazily by fromJson; volatile so a constructor stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorCache: Constructor<LanvoDorLegalDisclosure>? = null

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("LanvoDorLegalDisclosure").append(')') }

    override fun fromJson(reader: JsonReader): LanvoDorLegalDisclosure? {
        var regularText: String? = null
        var shortenedText: String? = null
        var textColor: String? = null
        var legalBottomSheetTitle: String? = null
        var legalBottomSheetDescription: String? = null
        // All bits start set; a bit still set at the end marks a key absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested structures included, so the next
                    // selectName starts at a name.
                    reader.skipValue()
                }
                0 -> {
                    regularText = stringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the property is set to null explicitly
                    // rather than defaulted; with these null defaults the result is the same.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    shortenedText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    legalBottomSheetTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    legalBottomSheetDescription = stringAdapter.fromJson(reader)
                    // 0xffffffef clears bit 4 (value 16), the last of the five.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 (-32) is -1 with bits 0 to 4 cleared, meaning every key was present. Example:
        // only regularText and textColor present gives -1 and not 1 and not 4 = -6, so the other
        // three come from defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return LanvoDorLegalDisclosure(
                regularText = regularText,
                shortenedText = shortenedText,
                textColor = textColor,
                legalBottomSheetTitle = legalBottomSheetTitle,
                legalBottomSheetDescription = legalBottomSheetDescription,
            )
        } else {
            var localConstructor: Constructor<LanvoDorLegalDisclosure>? = constructorCache
            if (localConstructor == null) {
                @Suppress("UNCHECKED_CAST")
                localConstructor = (LanvoDorLegalDisclosure::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                    constructorCache = it
                }
            }
            // Values go in declaration order, followed by mask0 and null for the marker parameter.
            return localConstructor.newInstance(regularText, shortenedText, textColor,
                    legalBottomSheetTitle, legalBottomSheetDescription, mask0, null)
        }
    }

    /**
     * A null disclosure throws; otherwise all five keys are written whether or not their values
     * are null.
     */
    override fun toJson(writer: JsonWriter, value: LanvoDorLegalDisclosure?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regularText")
        stringAdapter.toJson(writer, value.regularText)
        writer.name("shortenedText")
        stringAdapter.toJson(writer, value.shortenedText)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("legalBottomSheetTitle")
        stringAdapter.toJson(writer, value.legalBottomSheetTitle)
        writer.name("legalBottomSheetDescription")
        stringAdapter.toJson(writer, value.legalBottomSheetDescription)
        writer.endObject()
    }
}
