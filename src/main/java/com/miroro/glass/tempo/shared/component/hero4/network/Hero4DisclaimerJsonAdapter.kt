/*
 * Converts Hero4Disclaimer to and from a JSON object of five string fields. fromJson records in a
 * bit mask which keys appeared. It builds the object with the primary constructor when all five
 * appeared, and otherwise with Kotlin's defaults constructor, which is looked up by reflection
 * once and cached in constructorRef.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Hero4Disclaimer].
 */
class Hero4DisclaimerJsonAdapter(moshi: Moshi) : JsonAdapter<Hero4Disclaimer>() {

    /**
     * Caches the reflective constructor; volatile so a lookup made on one thread is visible to the
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<Hero4Disclaimer>? = null

    override fun toJson(writer: JsonWriter, value: Hero4Disclaimer?) {
        // Null is rejected rather than written as JSON null; a nullSafe() wrapper is needed to
        // allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tertiaryCtaText")
        stringAdapter.toJson(writer, value.tertiaryCtaText)
        writer.name("externalLink")
        stringAdapter.toJson(writer, value.externalLink)
        writer.name("bottomSheetHeading")
        stringAdapter.toJson(writer, value.bottomSheetHeading)
        writer.name("bottomSheetBody")
        stringAdapter.toJson(writer, value.bottomSheetBody)
        // The JSON key ends in HTML while the property is bottomSheetBodyHtml; fromJson reads the
        // same key.
        writer.name("bottomSheetBodyHTML")
        stringAdapter.toJson(writer, value.bottomSheetBodyHtml)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString() = buildString(37) {
        append("GeneratedJsonAdapter(").append("Hero4Disclaimer").append(')')
    }

    override fun fromJson(reader: JsonReader): Hero4Disclaimer {
        var tertiaryCtaText: String? = null
        var externalLink: String? = null
        var bottomSheetHeading: String? = null
        var bottomSheetBody: String? = null
        var bottomSheetBodyHTML: String? = null
        // Each cleared bit marks a field that was present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order. An unknown key yields -1, and its name and value
            // are skipped. An explicit JSON null still clears the bit, so null replaces the
            // default. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> { tertiaryCtaText = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { externalLink = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { bottomSheetHeading = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { bottomSheetBody = stringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { bottomSheetBodyHTML = stringAdapter.fromJson(reader); mask = mask and 0x10.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // All fields present: the primary constructor is enough; otherwise the synthetic one applies defaults.
        if (mask == -32) {
            // -32 is -1 with the low five bits cleared, meaning every key was seen.
            return Hero4Disclaimer(
                tertiaryCtaText = tertiaryCtaText,
                externalLink = externalLink,
                bottomSheetHeading = bottomSheetHeading,
                bottomSheetBody = bottomSheetBody,
                bottomSheetBodyHtml = bottomSheetBodyHTML,
            )
        }
        // Example: if externalLink and bottomSheetBody are missing, the mask is -22 with bits 1
        // and 3 still set, so the constructor below substitutes defaults for just those two.
        val localConstructor = constructorRef ?: Hero4Disclaimer::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter that marks the
        // synthetic signature.
        return localConstructor.newInstance(
            tertiaryCtaText,
            externalLink,
            bottomSheetHeading,
            bottomSheetBody,
            bottomSheetBodyHTML,
            mask,
            null
        )
    }

    private val options = JsonReader.Options.of(
        "tertiaryCtaText",
        "externalLink",
        "bottomSheetHeading",
        "bottomSheetBody",
        "bottomSheetBodyHTML",
    )

    /**
     * One nullable String adapter serves all five fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tertiaryCtaText")
}
