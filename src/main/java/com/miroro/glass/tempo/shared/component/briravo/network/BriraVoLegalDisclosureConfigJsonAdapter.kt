/*
 * Converts BriraVoLegalDisclosureConfig to and from a JSON object with three keys. fromJson
 * records each key it reads as a cleared mask bit. When all three keys appeared it calls the
 * primary constructor. Otherwise it calls a reflective defaults constructor, which is looked up on
 * first need and cached. toJson writes the three keys in the same order and under the same names
 * that fromJson matches.
 */
package com.miroro.glass.tempo.shared.component.briravo.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for BriraVoLegalDisclosureConfig, with three nullable String properties.
 */
class BriraVoLegalDisclosureConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BriraVoLegalDisclosureConfig>() {
    /**
     * The index of each name is both its when branch and its mask bit: text is 0,
     * legalBottomSheetTitle is 1 and legalBottomSheetDescription is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "legalBottomSheetTitle", "legalBottomSheetDescription")
    /**
     * One String adapter handles all three properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<BriraVoLegalDisclosureConfig>? = null

    override fun fromJson(reader: JsonReader): BriraVoLegalDisclosureConfig {
        reader.beginObject()
        var text: String? = null
        var legalBottomSheetTitle: String? = null
        var legalBottomSheetDescription: String? = null
        // All bits start set, and reading key n clears bit n. Missing keys leave their bits set,
        // and those bits later select defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { text = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { legalBottomSheetTitle = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { legalBottomSheetDescription = stringAdapter.fromJson(reader); mask = mask and 4.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor; otherwise the synthetic one fills in defaults for the set bits
        if (mask == -8) {
            // -8 means bits 0–2 were all cleared. For example, with only text present the mask is
            // -2. Bits 1 and 2 stay set, so the title and description take their null defaults.
            return BriraVoLegalDisclosureConfig(text, legalBottomSheetTitle, legalBottomSheetDescription)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The lookup is three String parameters, then the Int mask and
                // DefaultConstructorMarker, matching the Kotlin defaults constructor.
                ctor = BriraVoLegalDisclosureConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!, DefaultConstructorMarker::class.java)
                constructorRef = ctor
            }
            // The mask is passed so set bits replace the matching arguments with defaults, and the
            // marker is null.
            return ctor.newInstance(text, legalBottomSheetTitle, legalBottomSheetDescription, mask, null)
        }
    }

    override fun toJson(mWriter: JsonWriter, mValue: BriraVoLegalDisclosureConfig?) {
        // Null is rejected with an exception, so callers writing nullable values must wrap the
        // adapter in nullSafe().
        if (mValue == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        mWriter.beginObject()
        mWriter.name("text"); stringAdapter.toJson(mWriter, mValue.text)
        mWriter.name("legalBottomSheetTitle"); stringAdapter.toJson(mWriter, mValue.legalBottomSheetTitle)
        mWriter.name("legalBottomSheetDescription"); stringAdapter.toJson(mWriter, mValue.legalBottomSheetDescription)
        mWriter.endObject()
    }

    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(BriraVoLegalDisclosureConfig)") }
}
