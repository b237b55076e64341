/*
 * A Moshi adapter that turns a JSON object into a CtaLink and back. fromJson accepts the known
 * keys in any order and records in a bit mask which ones appeared. When all four appear, it calls
 * the constructor directly. Otherwise it finds the Kotlin defaults constructor by reflection, so
 * missing fields take their declared defaults. toJson always writes all four names.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.network

import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class CtaLinkJsonAdapter(moshi: Moshi) : JsonAdapter<CtaLink>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("ctaType", "ctaLink", "textColor", "ctaPosition")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ctaType")

    private val callToActionAdapter: JsonAdapter<CallToAction?> =
        moshi.adapter(CallToAction::class.java, emptySet(), "ctaLink")

    @Volatile
    private var constructorCache: Constructor<CtaLink>? = null

    override fun fromJson(reader: JsonReader): CtaLink {
        reader.beginObject()
        var ctaType: String? = null
        var ctaLink: CallToAction? = null
        var textColor: String? = null
        var ctaPosition: String? = null
        // The mask starts with every bit set. Each key that is read clears its bit, from ctaType
        // at bit 0 to ctaPosition at bit 3, so a bit still set means that parameter takes its
        // default.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so the branch numbers must follow the
            // Options.of order. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    ctaType = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {
                    ctaLink = callToActionAdapter.fromJson(reader)
                    mask = mask and (0xfffffffd).toInt()
                }

                2 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffb).toInt()
                }

                3 -> {
                    ctaPosition = stringAdapter.fromJson(reader)
                    mask = mask and (0xfffffff7).toInt()
                }

                -1 -> {
                    // Unknown keys are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all four keys are read does the mask end at 0xfffffff0. For example, JSON with
        // just ctaType and textColor clears bits 0 and 2, leaves 0xfffffffa and takes the
        // reflective path.
        if (mask == (0xfffffff0).toInt()) {
            return CtaLink(ctaType, ctaLink, textColor, ctaPosition)
        } else {
            // The synthetic constructor takes the four values, the mask and a marker. It is looked
            // up once and cached, and @Volatile makes the cached reference visible to other
            // threads.
            val localConstructor = constructorCache
            ?: CtaLink::class.java.getDeclaredConstructor(
                /* parameterType = */ String::class.java,
                /* parameterType = */ CallToAction::class.java,
                /* parameterType = */ String::class.java,
                /* parameterType = */ String::class.java,
                /* parameterType = */ Int::class.javaPrimitiveType,
                /* parameterType = */ Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorCache = it }
            return localConstructor.newInstance(ctaType, ctaLink, textColor, ctaPosition, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CtaLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ctaType")
        stringAdapter.toJson(writer, value.ctaType)
        writer.name("ctaLink")
        callToActionAdapter.toJson(writer, value.ctaLink)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("ctaPosition")
        stringAdapter.toJson(writer, value.ctaPosition)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(29, "GeneratedJsonAdapter(CtaLink)")
    }
}
