/*
 * Moshi adapter for Hero4AdditionalAssistance, whose six optional string fields are all read and
 * written through one String adapter. fromJson records in a bitmask which of the six keys
 * appeared. If all six did, it calls the constructor directly. Otherwise it passes the mask to the
 * reflected Kotlin defaults constructor, so missing fields take their defaults. toJson writes the
 * six keys in declaration order, with bottomSheetBodyHtml under bottomSheetBodyHTML; the lazy
 * htmlBody is not written.
 */
package com.miroro.glass.tempo.shared.component.hero4.network

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Hero4AdditionalAssistanceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Hero4AdditionalAssistance>() {
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter").append('(').append("Hero4AdditionalAssistance").append(')')
    }

    /**
     * Order matters: selectName returns the index into this list, and index i clears bit i of the
     * mask. Index 5 is the HTML-cased key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "tertiaryCtaText",
            "externalLink", "bottomSheetHeading", "bottomSheetBody", "bottomSheetBodyHTML")

    /**
     * One instance serves all six fields, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * This is filled on the first object that lacks any key and reused by later reads.
     */
    @Volatile
    private var cachedConstructor: Constructor<Hero4AdditionalAssistance>? = null

    public override fun fromJson(reader: JsonReader): Hero4AdditionalAssistance? {
        // opens the object
        reader.beginObject()
        var text: String? = null
        var tertiaryCtaText: String? = null
        var externalLink: String? = null
        var bottomSheetHeading: String? = null
        var bottomSheetBody: String? = null
        var bottomSheetBodyHtml: String? = null
        // All bits start set. Each key read clears one of bits 0 to 5, whether its value is null
        // or not.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // text
                    text = stringAdapter.fromJson(reader)
                    // Bit 0 is for text; the following cases clear bits 1 to 5 in turn.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // tertiaryCtaText
                    tertiaryCtaText = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // externalLink
                    externalLink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // bottomSheetHeading
                    bottomSheetHeading = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // bottomSheetBody
                    bottomSheetBody = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // bottomSheetBodyHtml
                    bottomSheetBodyHtml = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the unknown key and its whole value,
                    // nested objects included.
                    reader.skipValue()
                }
            }
        }
        // closes the object
        reader.endObject()
        // This matches only when the low six bits are all zero, meaning every key was present.
        return if (mask0 == 0xffffffc0.toInt()) {
            Hero4AdditionalAssistance(
                text = text,
                tertiaryCtaText = tertiaryCtaText,
                externalLink = externalLink,
                bottomSheetHeading = bottomSheetHeading,
                bottomSheetBody = bottomSheetBody,
                bottomSheetBodyHtml = bottomSheetBodyHtml)
        } else {
            val localConstructor: Constructor<Hero4AdditionalAssistance>? = this.cachedConstructor
            if (localConstructor == null) {
                // The parameter types must match the defaults constructor: the six Strings, then
                // the int mask, then the marker type.
                this.cachedConstructor = Hero4AdditionalAssistance::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            }

            // With only text and externalLink present, bits 0 and 2 are cleared, giving a mask of
            // 0xfffffffa, and the four other fields take their defaults. The marker argument is
            // passed as null.
            val localInstance = this.cachedConstructor!!.newInstance(
                text, // text
                tertiaryCtaText, // tertiaryCtaText
                externalLink, // externalLink
                bottomSheetHeading, // bottomSheetHeading
                bottomSheetBody, // bottomSheetBody
                bottomSheetBodyHtml, // bottomSheetBodyHtml
                mask0, // mask0
                null, // DefaultConstructorMarker
            )
            localInstance
        }
    }

    public override fun toJson(writer: JsonWriter, value: Hero4AdditionalAssistance?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // opens the object, then writes each name and value
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("tertiaryCtaText")
        stringAdapter.toJson(writer, value.tertiaryCtaText)
        writer.name("externalLink")
        stringAdapter.toJson(writer, value.externalLink)
        writer.name("bottomSheetHeading")
        stringAdapter.toJson(writer, value.bottomSheetHeading)
        writer.name("bottomSheetBody")
        stringAdapter.toJson(writer, value.bottomSheetBody)
        writer.name("bottomSheetBodyHTML")
        stringAdapter.toJson(writer, value.bottomSheetBodyHtml)
        writer.endObject()
    }
}
