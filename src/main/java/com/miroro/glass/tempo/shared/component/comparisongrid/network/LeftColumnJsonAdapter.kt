/*
 * Converts JSON objects to LeftColumn values and back for Moshi. fromJson reads each key once,
 * sends its value to one of three delegate adapters and clears that key's bit in mask0. After the
 * object closes, the mask chooses either the plain constructor or a defaults constructor found by
 * reflection and cached. toJson writes all five keys in a fixed order, using the same names
 * fromJson matches.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeftColumnJsonAdapter(moshi: Moshi) : JsonAdapter<LeftColumn>() {
    /**
     * Each name's index picks its when branch and the mask bit 1 shl index, so the order here, the
     * branches and the bits must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leftColumnTitle", "leftColumnSubTitle", "leftColumnBackgroundColor", "leftColumnlabel", "leftColumnCtaConfig")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "leftColumnTitle")
    private val labelAdapter: JsonAdapter<Label?> = moshi.adapter(Label::class.java, emptySet(), "label")
    private val ctaConfigAdapter: JsonAdapter<LeftColumnCtaConfig?> = moshi.adapter(LeftColumnCtaConfig::class.java, emptySet(), "leftColumnCtaConfig")
    @Volatile
    private var constructorRef: Constructor<LeftColumn>? = null
    override fun fromJson(reader: JsonReader?): LeftColumn {
        reader!!.beginObject()
        // Starts with every bit set; reading a key clears its bit, so any bit left set marks a key
        // that never appeared.
        var mask0 = -1
        var leftColumnTitle: String? = null
        var leftColumnSubTitle: String? = null
        var leftColumnBackgroundColor: String? = null
        var label: Label? = null
        var leftColumnCtaConfig: LeftColumnCtaConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped with their values instead of failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value. An explicit JSON null still
                    // clears the bit, so the null is kept rather than replaced by a default.
                    leftColumnTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    leftColumnSubTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    leftColumnBackgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    label = labelAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    leftColumnCtaConfig = ctaConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark absent properties, which the defaults constructor fills in
        return if (mask0 == -32) {
            // -1 with bits 0 to 4 cleared equals -32, so every key was present and no default is
            // needed.
            LeftColumn(leftColumnTitle, leftColumnSubTitle, leftColumnBackgroundColor, label, leftColumnCtaConfig)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                constructor = LeftColumn::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Label::class.java, LeftColumnCtaConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
            }
            // If only leftColumnTitle and leftColumnlabel arrived, mask0 is -1 & ~1 & ~8 = -10.
            // Bits 1, 2 and 4 then make the constructor use defaults for the subtitle, background
            // color and CTA config, ignoring the nulls passed for them.
            constructor.newInstance(leftColumnTitle, leftColumnSubTitle, leftColumnBackgroundColor, label, leftColumnCtaConfig, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter?, value_: LeftColumn?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property, null or not, goes to its delegate under the name fromJson reads back.
        writer!!.beginObject()
        writer.name("leftColumnTitle")
        stringAdapter.toJson(writer, value_.leftColumnTitle)
        writer.name("leftColumnSubTitle")
        stringAdapter.toJson(writer, value_.leftColumnSubTitle)
        writer.name("leftColumnBackgroundColor")
        stringAdapter.toJson(writer, value_.leftColumnBackgroundColor)
        writer.name("leftColumnlabel")
        labelAdapter.toJson(writer, value_.label)
        writer.name("leftColumnCtaConfig")
        ctaConfigAdapter.toJson(writer, value_.leftColumnCtaConfig)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 equals the label's length.
        return buildString(32) { append("GeneratedJsonAdapter(LeftColumn)") }
    }
}
