/*
 * Converts between JSON objects and WalmartPlusContentCta for Moshi. fromJson collects each
 * recognized value into a local and records in a bit mask which keys appeared. It then calls the
 * primary constructor when all four keys appeared, or otherwise the Kotlin default-argument
 * constructor, so absent properties get their declared defaults. toJson writes the four properties
 * back under the same keys, with one string adapter shared by all three String properties.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.CallToAction

import java.lang.reflect.Constructor

class WalmartPlusContentCtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalmartPlusContentCta>() {
    /**
     * The key order here fixes the indices that selectName returns (textColor 0, faqLink 1,
     * buttonVariant 2, buttonSize 3), so a new key needs a matching when branch and mask bit.
     */
    private val options = JsonReader.Options.of("textColor", "faqLink", "buttonVariant", "buttonSize")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textColor")

    private val callToActionAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "link")

    /**
     * Caches the reflective default-argument constructor after its first lookup; concurrent first
     * calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WalmartPlusContentCta>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusContentCta {
        var textColor: String? = null
        var link: CallToAction? = null
        var buttonVariant: String? = null
        var buttonSize: String? = null
        // Each property read from JSON clears its bit; set bits fall back to the default value
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a key present with a
            // JSON null still clears its bit, so the property takes that null rather than its
            // default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    link = callToActionAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    buttonVariant = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    buttonSize = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four properties present: no defaults needed
        if (mask == 0xfffffff0.toInt()) {
            return WalmartPlusContentCta(
                textColor = textColor,
                link = link,
                buttonVariant = buttonVariant,
                buttonSize = buttonSize
            )
        }
        // For example, JSON with only textColor and buttonSize gives mask 0xfffffff6, with bits 1
        // and 2 still set, so the synthetic constructor applies the defaults for link and
        // buttonVariant; the trailing null fills the marker parameter.
        val constructor = constructorRef ?: WalmartPlusContentCta::class.java.getDeclaredConstructor(String::class.java, CallToAction::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return constructor.newInstance(textColor, link, buttonVariant, buttonSize, mask, null)
    }

    override fun toJson(writer: JsonWriter, `value`: WalmartPlusContentCta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written, nulls included; whether null entries appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("faqLink")
        callToActionAdapter.toJson(writer, value.link)
        writer.name("buttonVariant")
        stringAdapter.toJson(writer, value.buttonVariant)
        writer.name("buttonSize")
        stringAdapter.toJson(writer, value.buttonSize)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("WalmartPlusContentCta")
        append(')')
    }
}
