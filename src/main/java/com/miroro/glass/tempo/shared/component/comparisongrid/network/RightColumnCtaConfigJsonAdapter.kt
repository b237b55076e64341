/*
 * Converts RightColumnCtaConfig to and from JSON for Moshi, with keys equal to the property names.
 * fromJson matches keys against options and records each one read by clearing a bit of mask0.
 * After the object ends, it uses the primary constructor if all three keys arrived and a cached
 * reflective defaults constructor otherwise. toJson writes the three keys in the same order.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor

class RightColumnCtaConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RightColumnCtaConfig>() {
    /**
     * Index 0 to 2 selects both the when branch and the bit cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rightColumnCtaColor", "rightColumnCtaTextColor", "rightColumnCtaName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rightColumnCtaColor")
    /**
     * CallToAction values go to whatever adapter Moshi supplies for that type.
     */
    private val ctaNameAdapter: JsonAdapter<CallToAction?> = moshi.adapter(CallToAction::class.java, emptySet(), "rightColumnCtaName")
    @Volatile
    private var constructorRef: Constructor<RightColumnCtaConfig>? = null
    override fun fromJson(reader: JsonReader?): RightColumnCtaConfig {
        reader!!.beginObject()
        // All bits are set at first, and a bit still set after the loop means its key was absent.
        var mask0 = -1
        var ctaColor: String? = null
        var ctaTextColor: String? = null
        var ctaName: CallToAction? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed with their values so parsing continues.
                    reader.skipValue()
                }
                0 -> {
                    ctaColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    ctaTextColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A repeated key keeps only its last value, and an explicit null counts as
                    // present.
                    ctaName = ctaNameAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark absent properties, which the defaults constructor fills in
        return if (mask0 == -8) {
            // -1 with bits 0 to 2 cleared is -8, so all three keys were present.
            RightColumnCtaConfig(ctaColor, ctaTextColor, ctaName)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor = RightColumnCtaConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java, CallToAction::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // Given only rightColumnCtaName, mask0 is -1 & ~4 = -5. Bits 0 and 1 stay set, so both
            // colors fall back to null.
            constructor.newInstance(ctaColor, ctaTextColor, ctaName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter?, value_: RightColumnCtaConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer!!.beginObject()
        writer.name("rightColumnCtaColor")
        stringAdapter.toJson(writer, value_.rightColumnCtaColor)
        writer.name("rightColumnCtaTextColor")
        stringAdapter.toJson(writer, value_.rightColumnCtaTextColor)
        writer.name("rightColumnCtaName")
        ctaNameAdapter.toJson(writer, value_.rightColumnCtaName)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 matches the label's length.
        return buildString(42) { append("GeneratedJsonAdapter(RightColumnCtaConfig)") }
    }
}
