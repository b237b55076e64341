/*
 * Converts PrismCtaLink to and from a JSON object with four keys using Moshi. fromJson reads the
 * keys in any order. It hands the two String values to one nested adapter and the two CTA objects
 * to another, and clears one mask bit for each key it sees. It then builds the object either
 * through the primary constructor or through a reflective defaults constructor that it looks up
 * once and caches. toJson writes the same four keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.common.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.miroro.glass.tempo.shared.component.briravo.network.prism.PrismBriraVoCta
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class PrismCtaLinkJsonAdapter(moshi: Moshi) : JsonAdapter<PrismCtaLink>() {
    /**
     * The index of each name here is the number matched in fromJson's when branches. Keys 0–3 also
     * select mask bits 0–3, so reordering this list shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "isHidden", "primaryCta", "secondaryCta")
    /**
     * One String adapter serves both isEnabled and isHidden.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "isEnabled")
    private val ctaAdapter: JsonAdapter<PrismBriraVoCta?> = moshi.adapter(PrismBriraVoCta::class.java, emptySet(), "primaryCta")
    @Volatile
    private var constructorRef: Constructor<PrismCtaLink>? = null

    override fun fromJson(reader: JsonReader): PrismCtaLink {
        reader.beginObject()
        var isEnabled: String? = null
        var isHidden: String? = null
        var primaryCta: PrismBriraVoCta? = null
        var secondaryCta: PrismBriraVoCta? = null
        // Starts with every bit set, and key n clears bit n. For example, if only isEnabled and
        // primaryCta are present, the mask is -1 and ~1 and ~4 = -6. Bits 1 and 3 stay set, so
        // isHidden and secondaryCta get their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { isEnabled = stringAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { isHidden = stringAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { primaryCta = ctaAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { secondaryCta = ctaAdapter.fromJson(reader); mask = mask and 8.inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // All properties present: use the primary constructor; otherwise the synthetic one fills in defaults for the set bits
        if (mask == -16) {
            // -16 is -1 with bits 0–3 cleared, meaning all four keys were read, even if some held
            // JSON null.
            return PrismCtaLink(isEnabled, isHidden, primaryCta, secondaryCta)
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // The signature is the four property types, then an Int mask and a
                // DefaultConstructorMarker. This is the form of the constructor Kotlin generates
                // for parameters with defaults.
                ctor = PrismCtaLink::class.java.getDeclaredConstructor(String::class.java, String::class.java, PrismBriraVoCta::class.java, PrismBriraVoCta::class.java, Int::class.javaPrimitiveType!!, DefaultConstructorMarker::class.java)
                constructorRef = ctor
            }
            // The marker argument is null. Each set bit in the mask tells the constructor to
            // ignore the passed value for that parameter and use its default instead.
            return ctor.newInstance(isEnabled, isHidden, primaryCta, secondaryCta, mask, null)
        }
    }

    override fun toJson(mWriter: JsonWriter, mValue: PrismCtaLink?) {
        // A null top-level value is rejected rather than written as JSON null.
        if (mValue == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        mWriter.beginObject()
        mWriter.name("isEnabled"); stringAdapter.toJson(mWriter, mValue.isEnabled)
        mWriter.name("isHidden"); stringAdapter.toJson(mWriter, mValue.isHidden)
        mWriter.name("primaryCta"); ctaAdapter.toJson(mWriter, mValue.primaryCta)
        mWriter.name("secondaryCta"); ctaAdapter.toJson(mWriter, mValue.secondaryCta)
        mWriter.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(PrismCtaLink)") }
}
