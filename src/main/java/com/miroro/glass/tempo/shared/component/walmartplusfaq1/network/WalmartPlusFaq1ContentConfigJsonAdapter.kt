/*
 * Reads and writes WalmartPlusFaq1ContentConfig as a JSON object through Moshi, passing each value
 * to a per-type adapter fetched from the Moshi instance at construction. fromJson walks the
 * object's keys, matches each against a fixed name table, and tracks in a bit mask which of the
 * seven constructor parameters were seen. It then uses either the ordinary constructor or a cached
 * reflective constructor that supplies defaults. The extra athModule key is not a constructor
 * parameter and is assigned after construction. toJson writes all eight keys back in table order.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalmartPlusFaq1ContentConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WalmartPlusFaq1ContentConfig>() {
    private val faqHeadingAdapter: JsonAdapter<WalmartPlusFaq1Text?>
    private val faqListAdapter: JsonAdapter<List<WalmartPlusFaq1Item?>?>
    /**
     * Looked up only on the first read that misses a key, then reused; volatile so other threads
     * see the stored constructor, and threads racing here just store equivalent lookups.
     */
    @Volatile
    private var constructorRef: Constructor<WalmartPlusFaq1ContentConfig>? = null
    private val nullableStringAdapter: JsonAdapter<String?>
    private val options: JsonReader.Options
    private val secondaryCtaAdapter: JsonAdapter<WalmartPlusContentCta?>

    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("WalmartPlusFaq1ContentConfig").append(')')
        return sb.toString()
    }

    init {
        // A name's position here is the index selectName returns, so the branches in fromJson
        // depend on this order; inserting or reordering a name shifts every branch after it.
        this.options = JsonReader.Options.of(
            "backgroundColor",
            "faqHeading",
            "faqList",
            "secondaryCTA",
            "faqSpacing",
            "faqSubheading",
            "expandFirstItemByDefault",
            "athModule"
        )
        // One String adapter serves backgroundColor, faqSpacing, expandFirstItemByDefault and
        // athModule, and the heading adapter below also reads faqSubheading because both share the
        // WalmartPlusFaq1Text type.
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "backgroundColor")
        this.faqHeadingAdapter = moshi.adapter(WalmartPlusFaq1Text::class.java, emptySet(), "_faqHeading")
        this.faqListAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, WalmartPlusFaq1Item::class.java), emptySet(), "_faqList")
        this.secondaryCtaAdapter = moshi.adapter(WalmartPlusContentCta::class.java, emptySet(), "secondaryCta")
    }

    override fun fromJson(jsonReader: JsonReader): WalmartPlusFaq1ContentConfig {
        jsonReader.beginObject()
        // A cleared bit marks a constructor parameter that was read from the JSON.
        var mask = -1
        var backgroundColor: String? = null
        var faqHeading: WalmartPlusFaq1Text? = null
        var list: List<WalmartPlusFaq1Item?>? = null
        var secondaryCta: WalmartPlusContentCta? = null
        var faqSpacing: String? = null
        var faqSubheading: WalmartPlusFaq1Text? = null
        var expandFirstItemByDefault: String? = null
        var athModuleSet = false
        var athModule: String? = null
        while (jsonReader.hasNext()) {
            // Keys missing from the table give -1 and are skipped with their values, so unknown
            // keys never fail the parse; a repeated key overwrites the earlier value.
            val selectName = jsonReader.selectName(this.options)
            if (selectName == -1) {
                jsonReader.skipName()
                jsonReader.skipValue()
            } else if (selectName == 0) {
                backgroundColor = this.nullableStringAdapter.fromJson(jsonReader)
                mask = mask and 1.inv()
            } else if (selectName == 1) {
                faqHeading = this.faqHeadingAdapter.fromJson(jsonReader)
                mask = mask and 2.inv()
            } else if (selectName == 2) {
                list = this.faqListAdapter.fromJson(jsonReader)
                mask = mask and 4.inv()
            } else if (selectName == 3) {
                secondaryCta = this.secondaryCtaAdapter.fromJson(jsonReader)
                mask = mask and 8.inv()
            } else if (selectName == 4) {
                faqSpacing = this.nullableStringAdapter.fromJson(jsonReader)
                mask = mask and 16.inv()
            } else if (selectName == 5) {
                faqSubheading = this.faqHeadingAdapter.fromJson(jsonReader)
                mask = mask and 32.inv()
            } else if (selectName == 6) {
                expandFirstItemByDefault = this.nullableStringAdapter.fromJson(jsonReader)
                mask = mask and 64.inv()
            } else if (selectName == 7) {
                // No mask bit is cleared because athModule is not a constructor parameter; the
                // flag records that the key was present, even when its value is null.
                athModule = this.nullableStringAdapter.fromJson(jsonReader)
                athModuleSet = true
            }
        }
        jsonReader.endObject()
        // -128 is -1 with the low seven bits cleared, so every parameter was read and the plain
        // constructor needs no defaults.
        if (mask == -128) {
            val walmartPlusFaq1ContentConfig = WalmartPlusFaq1ContentConfig(
                backgroundColor,
                faqHeading,
                list,
                secondaryCta,
                faqSpacing,
                faqSubheading,
                expandFirstItemByDefault
            )
            // Assigning only when the key appeared leaves the constructed object's own athModule
            // value untouched otherwise.
            if (!athModuleSet) {
                return walmartPlusFaq1ContentConfig
            }
            walmartPlusFaq1ContentConfig.athModule = athModule
            return walmartPlusFaq1ContentConfig
        }
        // The lookup must list the seven parameter types in declaration order, then the int mask,
        // then the marker type, or no constructor matches.
        val constructor: Constructor<WalmartPlusFaq1ContentConfig> = this.constructorRef
            ?: WalmartPlusFaq1ContentConfig::class.java.getDeclaredConstructor(
                String::class.java,
                WalmartPlusFaq1Text::class.java,
                List::class.java,
                WalmartPlusContentCta::class.java,
                String::class.java,
                WalmartPlusFaq1Text::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each bit still set makes the constructor use that parameter's declared default; JSON
        // holding only faqList gives -1 and not 4 = -5, so the other six take their defaults, all
        // null here. The trailing null fills the marker slot.
        val walmartPlusFaq1ContentConfig2 = constructor.newInstance(
            backgroundColor,
            faqHeading,
            list,
            secondaryCta,
            faqSpacing,
            faqSubheading,
            expandFirstItemByDefault,
            Integer.valueOf(mask),
            null
        )
        if (!athModuleSet) {
            return walmartPlusFaq1ContentConfig2
        }
        walmartPlusFaq1ContentConfig2.athModule = athModule
        return walmartPlusFaq1ContentConfig2
    }

    override fun toJson(jsonWriter: JsonWriter, walmartPlusFaq1ContentConfig: WalmartPlusFaq1ContentConfig?) {
        if (walmartPlusFaq1ContentConfig == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        // All eight keys are written, athModule included; whether a null value is emitted follows
        // the JsonWriter's serializeNulls setting.
        jsonWriter.name("backgroundColor")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig.backgroundColor)
        jsonWriter.name("faqHeading")
        this.faqHeadingAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig._faqHeading)
        jsonWriter.name("faqList")
        this.faqListAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig._faqList)
        jsonWriter.name("secondaryCTA")
        this.secondaryCtaAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig.secondaryCta)
        jsonWriter.name("faqSpacing")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig.faqSpacing)
        jsonWriter.name("faqSubheading")
        this.faqHeadingAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig.faqSubheading)
        jsonWriter.name("expandFirstItemByDefault")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig.expandFirstItemByDefault)
        jsonWriter.name("athModule")
        this.nullableStringAdapter.toJson(jsonWriter, walmartPlusFaq1ContentConfig.athModule)
        jsonWriter.endObject()
    }
}
