/*
 * Reads and writes WalmartPlusFaq1V2Config with the same mask scheme as the CTA adapter, covering
 * seven constructor fields plus an eighth key, athModule, that is not a constructor parameter.
 * athModule is read into a local with its own presence flag and assigned to the built object
 * afterwards. Writing uses the raw _faqHeading and _faqList values rather than the filtered lazy
 * ones, so blank headings and null list entries survive a round trip.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1v2.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.miroro.glass.tempo.shared.component.walmartplusfaq1.network.WalmartPlusFaq1Item
import com.miroro.glass.tempo.shared.component.walmartplusfaq1.network.WalmartPlusFaq1Text
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class WalmartPlusFaq1V2ConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<WalmartPlusFaq1V2Config>() {

    /**
     * Indices 0 to 6 map to constructor parameters in declaration order; index 7, athModule, is
     * handled apart from the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "backgroundColor",
        "faqHeading",
        "faqList",
        "secondaryCTA",
        "faqSpacing",
        "faqSubheading",
        "expandFirstItemByDefault",
        "athModule"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "backgroundColor"
    )

    /**
     * Used for both faqHeading and faqSubheading.
     */
    private val headingAdapter: JsonAdapter<WalmartPlusFaq1Text?> = moshi.adapter(
        WalmartPlusFaq1Text::class.java,
        emptySet(),
        "_faqHeading"
    )

    /**
     * The element type is WalmartPlusFaq1Item, so a JSON null inside the list stays as a null
     * element; faqList on the config drops those later.
     */
    private val faqListAdapter: JsonAdapter<List<WalmartPlusFaq1Item?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WalmartPlusFaq1Item::class.java),
        emptySet(),
        "_faqList"
    )

    private val secondaryCtaAdapter: JsonAdapter<WalmartPlusFaq1Cta?> = moshi.adapter(
        WalmartPlusFaq1Cta::class.java,
        emptySet(),
        "secondaryCta"
    )

    /**
     * Filled on the first object that lacks a key and reused after that.
     */
    @Volatile
    private var cachedConstructor: Constructor<WalmartPlusFaq1V2Config>? = null

    override fun fromJson(reader: JsonReader): WalmartPlusFaq1V2Config {
        reader.beginObject()
        var mask = -1
        var backgroundColor: String? = null
        var faqHeading: WalmartPlusFaq1Text? = null
        var faqList: List<WalmartPlusFaq1Item?>? = null
        var secondaryCta: WalmartPlusFaq1Cta? = null
        var faqSpacing: String? = null
        var faqSubheading: WalmartPlusFaq1Text? = null
        var expandFirstItemByDefault: String? = null
        var athModuleString: String? = null
        // Kept apart from the mask so that a key that is present can be told from one that is
        // absent, even when its value is null.
        var athModulePresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    faqHeading = headingAdapter.fromJson(reader)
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
                    faqSubheading = headingAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    expandFirstItemByDefault = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    athModuleString = stringAdapter.fromJson(reader)
                    // No mask bit: athModule does not change which constructor is chosen.
                    athModulePresent = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x80 is 0xFFFFFF80, bits 0 to 6 cleared. A payload with only backgroundColor and
        // faqList gives -1 and ~1 and ~4 = 0xFFFFFFFA (-6), so the default-arguments constructor
        // builds it and the five set bits give the other fields their null defaults.
        val result: WalmartPlusFaq1V2Config = if (mask == -0x80) {
            WalmartPlusFaq1V2Config(
                backgroundColor = backgroundColor,
                _faqHeading = faqHeading,
                _faqList = faqList,
                secondaryCta = secondaryCta,
                faqSpacing = faqSpacing,
                faqSubheading = faqSubheading,
                expandFirstItemByDefault = expandFirstItemByDefault
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val _constructor = cachedConstructor ?: let {
                val created = WalmartPlusFaq1V2Config::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        WalmartPlusFaq1Text::class.java,
                        List::class.java,
                        WalmartPlusFaq1Cta::class.java,
                        String::class.java,
                        WalmartPlusFaq1Text::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java
                    )
                cachedConstructor = created
                created
            }
            // Seven field values, then the mask, then null for the DefaultConstructorMarker slot.
            _constructor.newInstance(
                backgroundColor,
                faqHeading,
                faqList,
                secondaryCta,
                faqSpacing,
                faqSubheading,
                expandFirstItemByDefault,
                mask,
                null
            )
        }
        // Assigned only when the key appeared, so an absent key leaves the value set at
        // construction, while an explicit null overwrites it.
        if (athModulePresent) {
            result.athModule = athModuleString
        }
        return result
    }

    /**
     * The value must be non-null; every key is written, including athModule read back from the
     * object.
     */
    override fun toJson(writer: JsonWriter, value: WalmartPlusFaq1V2Config?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("faqHeading")
        headingAdapter.toJson(writer, value._faqHeading)
        writer.name("faqList")
        faqListAdapter.toJson(writer, value._faqList)
        writer.name("secondaryCTA")
        secondaryCtaAdapter.toJson(writer, value.secondaryCta)
        writer.name("faqSpacing")
        stringAdapter.toJson(writer, value.faqSpacing)
        writer.name("faqSubheading")
        headingAdapter.toJson(writer, value.faqSubheading)
        writer.name("expandFirstItemByDefault")
        stringAdapter.toJson(writer, value.expandFirstItemByDefault)
        writer.name("athModule")
        stringAdapter.toJson(writer, value.athModule)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(WalmartPlusFaq1V2Config)"
}
