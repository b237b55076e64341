/*
 * A Moshi adapter that converts LegalDisclosure to and from a JSON object with five optional
 * string keys, all sharing one nullable string adapter. fromJson clears one mask bit for each key
 * it meets. It builds the object directly only when all five keys were present. Any absent key
 * sends it through a defaults constructor, found by reflection and cached, which applies the
 * declared null defaults.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class LegalDisclosureJsonAdapter(moshi: Moshi) : JsonAdapter<LegalDisclosure>() {
    /**
     * This order fixes the index selectName returns and the mask bit each key clears, from
     * regularText at 0 up to legalBottomSheetDescription at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regularText",
        "shortenedText",
        "textColor",
        "legalBottomSheetTitle",
        "legalBottomSheetDescription"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "regularText")

    @Volatile
    private var constructorCache: Constructor<LegalDisclosure>? = null

    override fun fromJson(reader: JsonReader): LegalDisclosure {
        reader.beginObject()
        var regularText: String? = null
        var shortenedText: String? = null
        var textColor: String? = null
        var legalBottomSheetTitle: String? = null
        var legalBottomSheetDescription: String? = null
        // -1 has all 32 bits set, meaning every parameter still counts as missing.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still counts as present: the value becomes null and
                    // the bit is cleared.
                    regularText = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {
                    shortenedText = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffd).toInt()
                }

                2 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffb).toInt()
                }

                3 -> {
                    legalBottomSheetTitle = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffff7).toInt()
                }

                4 -> {
                    legalBottomSheetDescription = stringAdapter.fromJson(reader)
                    // This clears bit 4. With bits 0 to 4 all cleared, the mask equals 0xffffffe0,
                    // the value tested after the loop.
                    mask = mask and (0xffffffef).toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an empty object leaves the mask at -1 and uses the defaults constructor. An
        // object with all five keys, even null ones, skips reflection.
        if (mask == (0xffffffe0).toInt()) {
            return LegalDisclosure(
                regularText,
                shortenedText,
                textColor,
                legalBottomSheetTitle,
                legalBottomSheetDescription
            )
        } else {
            // The parameter list is the five strings, the int mask and the default constructor
            // marker. The first lookup is stored in constructorCache for later calls.
            val localConstructor = constructorCache
                ?: LegalDisclosure::class.java.getDeclaredConstructor(
                    /* parameterType = */ String::class.java,
                    /* parameterType = */ String::class.java,
                    /* parameterType = */ String::class.java,
                    /* parameterType = */ String::class.java,
                    /* parameterType = */ String::class.java,
                    /* parameterType = */ Int::class.javaPrimitiveType,
                    /* parameterType = */ Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                regularText,
                shortenedText,
                textColor,
                legalBottomSheetTitle,
                legalBottomSheetDescription,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key in a fixed order, null values included. A null LegalDisclosure itself
     * throws.
     */
    override fun toJson(writer: JsonWriter, value: LegalDisclosure?) {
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

    override fun toString(): String {
        return StringFormat.build(37, "GeneratedJsonAdapter(LegalDisclosure)")
    }
}
