/*
 * Converts a JSON object with the keys primaryCta, textColor and textFontSize into
 * BriraVoPrimaryCta and back. fromJson walks the object once, stores each recognised value in a
 * local and clears that key's bit in a mask. It then calls either the plain constructor or a
 * reflected Kotlin default-argument constructor, depending on which keys appeared. toJson writes
 * the three names in a fixed order through the same CallToAction and String adapters. The
 * reflected constructor is looked up on the first partial object and kept in constructorCache for
 * later calls.
 */
package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

/**
 * Moshi adapter for BriraVoPrimaryCta. Reading ignores unknown names, and writing always
 * emits all three names, including those whose value is null.
 */
class BriraVoPrimaryCtaJsonAdapter(moshi: Moshi) : JsonAdapter<BriraVoPrimaryCta>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches below and their bit positions.
     */
    private val options = JsonReader.Options.of("primaryCta", "textColor", "textFontSize")
    private val ctaAdapter = moshi.adapter<CallToAction>(CallToAction::class.java, emptySet(), "primaryCta")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "textColor")
    @Volatile
    private var constructorCache: Constructor<BriraVoPrimaryCta>? = null
    override fun fromJson(reader: JsonReader): BriraVoPrimaryCta {
        reader.beginObject()
        var cta: CallToAction? = null
        var color: String? = null
        var size: String? = null

        // Every bit starts set, and a set bit means the key was never seen, so its parameter takes
        // the class default. Example: if only textColor is present, -1 and 2.inv() gives
        // 0xfffffffd, which leaves bits 0 and 2 set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    cta = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    color = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    size = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }

        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every key appeared and the plain
        // constructor needs no defaults.
        return if (mask0 == 0xfffffff8.toInt()) {
            BriraVoPrimaryCta(
                primaryCta = cta,
                textColor = color,
                textFontSize = size,
            )
        } else {
            val localConstructor = constructorCache ?: BriraVoPrimaryCta::class.java.getDeclaredConstructor(
                CallToAction::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(
                cta,
                color,
                size,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BriraVoPrimaryCta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("primaryCta")
        ctaAdapter.toJson(writer, value_.primaryCta)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.name("textFontSize")
        stringAdapter.toJson(writer, value_.textFontSize)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(BriraVoPrimaryCta)"
}
