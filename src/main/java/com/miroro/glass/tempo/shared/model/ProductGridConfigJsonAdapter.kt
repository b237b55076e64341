/*
 * Turns JSON objects into ProductGridConfig and back with Moshi. fromJson matches each key by its
 * index in options and decodes the value with the delegate adapter for that type. For each
 * constructor parameter it finds, it clears a bit in mask0. The mask then picks between the plain
 * constructor and the Kotlin defaults constructor, which is looked up once by reflection and
 * cached. The athModule key is not a constructor argument, so it is tracked separately and
 * assigned to the built object afterwards, while toJson writes all eleven keys in a fixed order.
 */
package com.miroro.glass.tempo.shared.model

import com.miroro.glass.tempo.shared.model.AdsBeaconInfo as AdSpBeaconInfo
import text.StringFormat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.CallToAction
import com.miroro.glass.tempo.shared.model.support.product.FilterV1
import com.miroro.glass.tempo.shared.model.support.product.ProductConfig
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ProductGridConfig]; "athModule" is read into and written from the inherited property.
 */
class ProductGridConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductGridConfig>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must keep this order; several JSON names differ from their property names, such as moduleCta
     * for cta.
     */
    private val options = JsonReader.Options.of(
        "filterV1",
        "moduleCta",
        "secondaryCTA",
        "displayMode",
        "tileOptions",
        "productGridResponse",
        "productGridResponseV1",
        "title",
        "type",
        "spBeaconInfo",
        "athModule",
    )
    private val filterV1Adapter: JsonAdapter<FilterV1?> = moshi.adapter(
        FilterV1::class.java,
        emptySet(),
        "filterV1"
    )
    /**
     * Reused for both moduleCta and secondaryCTA.
     */
    private val ctaAdapter: JsonAdapter<CallToAction?> = moshi.adapter(
        CallToAction::class.java,
        emptySet(),
        "cta"
    )
    /**
     * The same instance decodes displayMode, title, type and athModule, since all four are
     * nullable strings.
     */
    private val stringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(),
        "displayMode"
    )
    private val productConfigAdapter: JsonAdapter<ProductConfig?> = moshi.adapter(
        ProductConfig::class.java,
        emptySet(),
        "productConfig"
    )
    private val productGridItemsAdapter: JsonAdapter<List<ProductGridItems>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductGridItems::class.java),
            emptySet(),
            "productGridItems"
        )
    private val productGridItemsV1Adapter: JsonAdapter<List<ProductGridItems>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductGridItems::class.java),
            emptySet(),
            "productGridItemsV1"
        )
    private val spBeaconInfoAdapter: JsonAdapter<AdSpBeaconInfo?> =
        moshi.adapter(
            AdSpBeaconInfo::class.java,
            emptySet(),
            "spBeaconInfo"
        )
    @Volatile
    private var constructorCache: Constructor<ProductGridConfig>? = null

    override fun fromJson(reader: JsonReader): ProductGridConfig? {
        var filterV1: FilterV1? = null
        var cta: CallToAction? = null
        var secondaryCta: CallToAction? = null
        var displayMode: kotlin.String? = null
        var productConfig: ProductConfig? = null
        var productGridItems: List<ProductGridItems>? = null
        var productGridItemsV1: List<ProductGridItems>? = null
        var title: kotlin.String? = null
        var type: kotlin.String? = null
        var spBeaconInfo: AdSpBeaconInfo? = null
        var athModule: String? = null
        var setAthModule = false
        // Starts with every bit set, and bit i for i from 0 to 9 is cleared when the key at
        // options index i is read; a bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filterV1 = filterV1Adapter.fromJson(reader)
                    // A key present with a JSON null still clears its bit, and a repeated key
                    // overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cta = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    secondaryCta = ctaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    displayMode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    productConfig = productConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    productGridItems = productGridItemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    productGridItemsV1 = productGridItemsV1Adapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    spBeaconInfo = spBeaconInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                // Index 10 has no mask bit because athModule is not a constructor parameter; the
                // flag separates an absent key from one sent as null.
                10 -> {
                    athModule = stringAdapter.fromJson(reader)
                    setAthModule = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits clear, so this path runs only when all ten
        // constructor keys were present; if title is missing, bit 7 (0x80) stays set, mask0 is
        // 0xfffffc80 and the reflective path is taken.
        if (mask0 == 0xfffffc00.toInt()) {
            // All parameters have defaults, so no need to call the constructor with the default
            // mask marker
            return ProductGridConfig(
                filterV1 = filterV1,
                cta = cta,
                secondaryCta = secondaryCta,
                displayMode = displayMode,
                productConfig = productConfig,
                productGridItems = productGridItems,
                productGridItemsV1 = productGridItemsV1,
                title = title,
                type = type,
                spBeaconInfo = spBeaconInfo
            ).run {
                // Assigned only when the key was read, so a missing athModule leaves whatever
                // value the object was built with.
                if (setAthModule) {
                    this.athModule = athModule
                }
                this
            }
        } else {
            // Looks up the synthetic constructor Kotlin emits for default arguments, taking the
            // ten parameters, then an int bit mask, then the marker type; the types must match
            // exactly or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorCache
                ?: ProductGridConfig::class.java.getDeclaredConstructor(
                        FilterV1::class.java,
                        CallToAction::class.java,
                        CallToAction::class.java,
                        kotlin.String::class.java,
                        ProductConfig::class.java,
                        List::class.java,
                        List::class.java,
                        kotlin.String::class.java,
                        kotlin.String::class.java,
                        AdSpBeaconInfo::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also {
                        this.constructorCache = it
                    }
            // mask0 tells the constructor which arguments to replace with defaults, and null fills
            // the marker slot.
            return constructor.newInstance(
                filterV1,
                cta,
                secondaryCta,
                displayMode,
                productConfig,
                productGridItems,
                productGridItemsV1,
                title,
                type,
                spBeaconInfo,
                mask0,
                null
            ).run {
                if (setAthModule) {
                    this.athModule = athModule
                }
                this
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductGridConfig?) {
        // Rejects null instead of writing a JSON null; wrapping with nullSafe() handles null
        // values before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("filterV1")
        filterV1Adapter.toJson(writer, value_.filterV1)
        writer.name("moduleCta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("secondaryCTA")
        ctaAdapter.toJson(writer, value_.secondaryCta)
        writer.name("displayMode")
        stringAdapter.toJson(writer, value_.displayMode)
        writer.name("tileOptions")
        productConfigAdapter.toJson(writer, value_.productConfig)
        writer.name("productGridResponse")
        productGridItemsAdapter.toJson(writer, value_.productGridItems)
        writer.name("productGridResponseV1")
        productGridItemsV1Adapter.toJson(writer, value_.productGridItemsV1)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("spBeaconInfo")
        spBeaconInfoAdapter.toJson(writer, value_.spBeaconInfo)
        // athModule is read from the inherited property, so it is written out alongside the
        // constructor fields.
        writer.name("athModule")
        stringAdapter.toJson(writer, value_.athModule)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(39, "GeneratedJsonAdapter(ProductGridConfig)")
}
