/*
 * Converts between JSON objects and WalmartPlusFaq1Config for Moshi. fromJson reads seven
 * constructor properties plus athModule, clearing one mask bit for each constructor key it sees.
 * When all seven appeared it calls the primary constructor; otherwise it calls the
 * default-argument constructor so the missing ones get their defaults. athModule is handled apart,
 * through a flag, and is set on the built object afterwards. toJson writes all eight keys,
 * including athModule.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.miroro.glass.tempo.shared.model.support.walmartplus.WalmartPlusCta

import java.lang.reflect.Constructor

class WalmartPlusFaq1ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalmartPlusFaq1Config>() {
    /**
     * The key order fixes the selectName indices 0 to 7; the first seven map to mask bits 0 to 6,
     * while athModule at index 7 has no bit.
     */
    private val options = JsonReader.Options.of("backgroundColor", "faqHeading", "faqList", "secondaryCTA", "faqSpacing", "faqSubheading", "expandFirstItemByDefault", "athModule")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val faqHeadingAdapter: JsonAdapter<WalmartPlusFaq1Text?> = moshi.adapter(WalmartPlusFaq1Text::class.java, emptySet(), "_faqHeading")

    /**
     * Reads faqList as a list of WalmartPlusFaq1Item whose entries may be null; the config's
     * faqListLazy filters those nulls out.
     */
    private val faqListAdapter: JsonAdapter<List<WalmartPlusFaq1Item?>?> = moshi.adapter(Types.newParameterizedType(List::class.java, WalmartPlusFaq1Item::class.java), emptySet(), "_faqList")

    private val secondaryCtaAdapter: JsonAdapter<WalmartPlusCta?> = moshi.adapter(WalmartPlusCta::class.java, emptySet(), "secondaryCta")

    /**
     * Caches the reflective default-argument constructor; concurrent first calls may each look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<WalmartPlusFaq1Config>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusFaq1Config {
        var backgroundColor: String? = null
        var faqHeading: WalmartPlusFaq1Text? = null
        var faqList: List<WalmartPlusFaq1Item?>? = null
        var secondaryCta: WalmartPlusCta? = null
        var faqSpacing: String? = null
        var faqSubheading: WalmartPlusFaq1Text? = null
        var expandFirstItemByDefault: String? = null
        var athModule: String? = null
        // Each constructor property read from JSON clears its bit; set bits fall back to the default value
        var mask: Int = -1
        // Records whether the athModule key appeared at all, so that a missing key leaves the
        // property as constructed instead of overwriting it with null.
        var touchMask: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a key present with a
            // JSON null still clears its bit, so the property becomes null rather than its
            // default.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    faqHeading = faqHeadingAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    faqList = faqListAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    secondaryCta = secondaryCtaAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    faqSpacing = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    // faqSubheading has the same type as faqHeading, so the same adapter reads
                    // both.
                    faqSubheading = faqHeadingAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    expandFirstItemByDefault = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    // An explicit JSON null here also sets touchMask, so the null is assigned to
                    // athModule.
                    athModule = stringAdapter.fromJson(reader)
                    touchMask = true
                }
            }
        }
        reader.endObject()
        val result: WalmartPlusFaq1Config =
            // All seven constructor properties present: no defaults needed
            if (mask == 0xffffff80.toInt()) {
                WalmartPlusFaq1Config(backgroundColor = backgroundColor, _faqHeading = faqHeading,
                        _faqList = faqList, secondaryCta = secondaryCta, faqSpacing = faqSpacing,
                        faqSubheading = faqSubheading, expandFirstItemByDefault =
                        expandFirstItemByDefault)
            } else {
                // For example, JSON holding only backgroundColor and faqList gives mask
                // 0xfffffffa, with bits 1 and 3 to 6 still set, so the synthetic constructor
                // applies defaults to the other five properties; the trailing null fills the
                // marker parameter.
                val localConstructor: Constructor<WalmartPlusFaq1Config> =
                    constructorRef ?:
                    WalmartPlusFaq1Config::class.java.getDeclaredConstructor(String::class.java,
                            WalmartPlusFaq1Text::class.java,
                            List::class.java, WalmartPlusCta::class.java, String::class.java,
                            WalmartPlusFaq1Text::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
                // The mask is passed after the seven values, in the same order as the
                // getDeclaredConstructor parameter list above, which must keep matching the data
                // class.
                localConstructor.newInstance(backgroundColor, faqHeading, faqList, secondaryCta,
                        faqSpacing, faqSubheading, expandFirstItemByDefault, mask,
                        null)
            }
        // athModule is not a constructor property, so it is only assigned when present
        if (touchMask) {
            result.athModule = athModule
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: WalmartPlusFaq1Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written, nulls included; whether null entries appear depends on the
        // writer's serializeNulls setting. The raw _faqHeading and _faqList are written, not their
        // filtered lazy forms.
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("faqHeading")
        faqHeadingAdapter.toJson(writer, value._faqHeading)
        writer.name("faqList")
        faqListAdapter.toJson(writer, value._faqList)
        writer.name("secondaryCTA")
        secondaryCtaAdapter.toJson(writer, value.secondaryCta)
        writer.name("faqSpacing")
        stringAdapter.toJson(writer, value.faqSpacing)
        writer.name("faqSubheading")
        faqHeadingAdapter.toJson(writer, value.faqSubheading)
        writer.name("expandFirstItemByDefault")
        stringAdapter.toJson(writer, value.expandFirstItemByDefault)
        // athModule is written even though fromJson sets it only when its key is present.
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("WalmartPlusFaq1Config")
        append(')')
    }
}
