/*
 * Converts CtaButton objects to and from JSON objects that have a single "text" key, whose value
 * is handled by the CallToAction adapter taken from the supplied Moshi. fromJson reads the
 * object's keys and records in a bit mask whether "text" was seen. It then calls the constructor
 * directly, or, when the key was missing, calls Kotlin's default-argument constructor through
 * reflection and caches it in constructorCache. toJson always writes the "text" key and rejects a
 * null root value.
 */
package com.miroro.glass.tempo.shared.model

import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for [CtaButton].
 */
public class CtaButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CtaButton>() {

    /**
     * selectName returns index 0 for "text" and -1 for any other key, which is what the when
     * branches in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf("text")
    )

    private val textAdapter: JsonAdapter<CallToAction> = moshi.adapter(
        CallToAction::class.java,
        emptySet(),
        "text",
    )

    /**
     * Filled the first time fromJson needs the default-argument constructor. Concurrent first
     * calls may each look it up, but every lookup finds the same constructor, so whichever write
     * lands last is fine.
     */
    @Volatile
    private var constructorCache: Constructor<CtaButton>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CtaButton").append(')')
    }

    override fun fromJson(reader: JsonReader): CtaButton {
        reader.beginObject()

        // All 32 bits start set. Each key that is read clears its bit, so a bit that is still set
        // means "use the declared default".
        var mask0: Int = -1
        var text: CallToAction? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = textAdapter.fromJson(reader)
                    // An explicit JSON null or a repeated "text" key still clears bit 0, so the
                    // field counts as present.
                    mask0 = mask0 and 1.inv()
                }
            }
        }

        reader.endObject()

        // With "text" present the mask is -1 with bit 0 cleared, which is 0xfffffffe. An empty
        // object {} leaves the mask at -1 and takes the else branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            CtaButton(text = text)
        } else {
            // Not every field was present: use the synthetic defaults constructor with the mask
            val localConstructor = constructorCache ?: (
                CtaButton::class.java.getDeclaredConstructor(
                    *arrayOf(
                        CallToAction::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ),
                ).also { constructorCache = it }
            )
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter. Bit 0 set in mask0
            // makes Kotlin use the declared default for text instead of the passed value.
            localConstructor.newInstance(
                text,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CtaButton?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
