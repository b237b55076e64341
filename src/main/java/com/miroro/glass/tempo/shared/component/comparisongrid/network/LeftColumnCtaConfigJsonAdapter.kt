/*
 * Serializes LeftColumnCtaConfig as a JSON object with leftColumnCtaColor, leftColumnCtaTextColor
 * and leftColumnCtaName, the last delegating to a CallToAction adapter from Moshi. During fromJson
 * each matched key sets its local and clears one bit of mask0. After endObject the mask decides
 * between the direct constructor and a reflective one whose lookup is done once and cached. toJson
 * emits all three names in declaration order.
 */
package com.miroro.glass.tempo.shared.component.comparisongrid.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import java.lang.reflect.Constructor
import text.StringFormat

class LeftColumnCtaConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LeftColumnCtaConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("leftColumnCtaColor", "leftColumnCtaTextColor", "leftColumnCtaName")
    /**
     * Serves both string keys, since they share the String? type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "leftColumnCtaColor")
    private val ctaAdapter: JsonAdapter<CallToAction?> = moshi.adapter<CallToAction?>(CallToAction::class.java, emptySet(), "leftColumnCtaName")

    @Volatile
    private var constructorCache: Constructor<LeftColumnCtaConfig>? = null

    override fun fromJson(reader: JsonReader): LeftColumnCtaConfig? {
        var leftColumnCtaColor: String? = null
        var leftColumnCtaTextColor: String? = null
        var leftColumnCtaName: CallToAction? = null
        // Bits 1, 2 and 4 mark the two strings and the CallToAction as unread.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed whole, so the loop stays aligned on the next name.
                    reader.skipValue()
                }
                0 -> {
                    leftColumnCtaColor = this.stringAdapter.fromJson(reader)
                    mask0 = (mask0 and 1.inv())
                }
                1 -> {
                    leftColumnCtaTextColor = this.stringAdapter.fromJson(reader)
                    mask0 = (mask0 and 2.inv())
                }
                2 -> {
                    leftColumnCtaName = this.ctaAdapter.fromJson(reader)
                    mask0 = (mask0 and 4.inv())
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared. For example, a body with only leftColumnCtaName
        // present gives -1 & ~4 = -5, so both string properties fall back to their null defaults
        // through the mask.
        if (mask0 == -8) {
            return LeftColumnCtaConfig(leftColumnCtaColor, leftColumnCtaTextColor, leftColumnCtaName)
        } else {
            val ctor: Constructor<LeftColumnCtaConfig> = this.constructorCache ?: LeftColumnCtaConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    CallToAction::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorCache = it }

            // The trailing null fills the marker parameter, and the mask tells the constructor
            // which arguments to replace with defaults.
            return ctor.newInstance(
                    leftColumnCtaColor,
                    leftColumnCtaTextColor,
                    leftColumnCtaName,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LeftColumnCtaConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leftColumnCtaColor")
        this.stringAdapter.toJson(writer, value_.leftColumnCtaColor)
        writer.name("leftColumnCtaTextColor")
        this.stringAdapter.toJson(writer, value_.leftColumnCtaTextColor)
        writer.name("leftColumnCtaName")
        this.ctaAdapter.toJson(writer, value_.leftColumnCtaName)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(41, "GeneratedJsonAdapter(LeftColumnCtaConfig)")
    }
}
