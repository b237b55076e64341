/*
 * Converts RightColumn to and from JSON for Moshi, reading label from the rightColumnlabel key.
 * fromJson collects up to five values through three delegate adapters and marks each key read in
 * mask0. After the object ends, it calls the primary constructor when all five arrived and
 * otherwise a defaults constructor found by reflection and cached in constructorRef. toJson writes
 * all five keys in options order.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RightColumnJsonAdapter(moshi: Moshi) : JsonAdapter<RightColumn>() {
    /**
     * A name's index selects its when branch and mask bit, so this order, the branches and the bit
     * values must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rightColumnnTitle", "rightColumnSubTitle", "rightColumnBackgroundColor", "rightColumnlabel", "rightColumnCtaConfig")
    /**
     * Shared by the title, subtitle and background color keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rightColumnnTitle")
    private val labelAdapter: JsonAdapter<Label?> = moshi.adapter(Label::class.java, emptySet(), "label")
    private val ctaConfigAdapter: JsonAdapter<RightColumnCtaConfig?> = moshi.adapter(RightColumnCtaConfig::class.java, emptySet(), "rightColumnCtaConfig")
    /**
     * Caches the reflective lookup. Concurrent first calls may each do the lookup, but they store
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RightColumn>? = null
    override fun fromJson(reader: JsonReader?): RightColumn {
        reader!!.beginObject()
        // Begins with all bits set, and each key read clears bit 1 shl its index.
        var mask0 = -1
        var title: String? = null
        var subTitle: String? = null
        var backgroundColor: String? = null
        var label: Label? = null
        var ctaConfig: RightColumnCtaConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unmatched keys are skipped with their values rather than treated as errors.
                    reader.skipValue()
                }
                0 -> {
                    // A later duplicate key overwrites this value. A JSON null is stored as null
                    // and counts as present.
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    label = labelAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    ctaConfig = ctaConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark absent properties, which the defaults constructor fills in
        return if (mask0 == -32) {
            // -1 with bits 0 to 4 cleared is -32, so every property came from JSON.
            RightColumn(title, subTitle, backgroundColor, label, ctaConfig)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor = RightColumn::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Label::class.java, RightColumnCtaConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // If only rightColumnCtaConfig arrived, mask0 is -1 & ~0x10 = -17, so bits 0 to 3 make
            // title, subtitle, background color and label take their null defaults.
            constructor.newInstance(title, subTitle, backgroundColor, label, ctaConfig, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter?, value_: RightColumn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under the name fromJson reads, null values included.
        writer!!.beginObject()
        writer.name("rightColumnnTitle")
        stringAdapter.toJson(writer, value_.rightColumnnTitle)
        writer.name("rightColumnSubTitle")
        stringAdapter.toJson(writer, value_.rightColumnSubTitle)
        writer.name("rightColumnBackgroundColor")
        stringAdapter.toJson(writer, value_.rightColumnBackgroundColor)
        writer.name("rightColumnlabel")
        labelAdapter.toJson(writer, value_.label)
        writer.name("rightColumnCtaConfig")
        ctaConfigAdapter.toJson(writer, value_.rightColumnCtaConfig)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 33 is the label's length.
        return buildString(33) { append("GeneratedJsonAdapter(RightColumn)") }
    }
}
