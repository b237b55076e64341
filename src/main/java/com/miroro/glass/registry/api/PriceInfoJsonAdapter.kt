/*
 * Reads and writes PriceInfo as a JSON object with six optional keys, handing each value to a
 * nested adapter obtained from Moshi. fromJson walks the keys once, stores each value and records
 * in a bitmask which keys appeared. If every key appeared it calls the normal constructor.
 * Otherwise it calls PriceInfo's Kotlin default-argument constructor with that mask, so absent
 * fields take their declared defaults. toJson always emits all six keys in a fixed order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Json adapter implementation for [com.miroro.glass.registry.api.PriceInfo]. This class uses
 * JsonAdapter apis to directly read Json as a Stream.
 */
class PriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PriceInfo>() {
    /**
     * Order matters here: selectName returns the index of the matched name, and both fromJson's
     * branches and its mask bits follow that index.
     */
    private val options = JsonReader.Options.of(
        "priceRange", "currentPrice", "wasPrice", "priceDisplayCodes", "unitPrice", "subscriptionPrice"
    )

    private val priceRangeAdapter: JsonAdapter<ProductPriceRange?> =
        moshi.adapter(ProductPriceRange::class.java, emptySet(), "priceRange")
    /**
     * Also used for wasPrice and unitPrice, which share the ProductPrice type.
     */
    private val currentPriceAdapter: JsonAdapter<ProductPrice?> =
        moshi.adapter(ProductPrice::class.java, emptySet(), "currentPrice")
    private val priceDisplayCodesAdapter: JsonAdapter<PriceDisplayCodes?> =
        moshi.adapter(PriceDisplayCodes::class.java, emptySet(), "priceDisplayCodes")
    private val subscriptionPriceAdapter: JsonAdapter<com.miroro.glass.registry.api.SubscriptionPrice?> =
        moshi.adapter(com.miroro.glass.registry.api.SubscriptionPrice::class.java, emptySet(), "subscriptionPrice")

    /**
     * Cached reflective lookup of the default-argument constructor, filled on first use by
     * fromJson and volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<PriceInfo>? = null

    override fun fromJson(reader: JsonReader): PriceInfo? {
        reader.beginObject()
        // Starts with all bits set, and reading key i clears bit i, so a low bit still set means
        // use the default. Example: if only currentPrice and wasPrice are present, the mask is -1
        // and ~2 and ~4 = -7, which leaves bits 0, 3, 4 and 5 set.
        var mask = -1
        var priceRange: ProductPriceRange? = null
        var currentPrice: ProductPrice? = null
        var wasPrice: ProductPrice? = null
        var priceDisplayCodes: PriceDisplayCodes? = null
        var unitPrice: ProductPrice? = null
        var subscriptionPrice: com.miroro.glass.registry.api.SubscriptionPrice? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, both name and value, so extra fields in the input
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priceRange = priceRangeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    currentPrice = currentPriceAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    wasPrice = currentPriceAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    priceDisplayCodes = priceDisplayCodesAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    unitPrice = currentPriceAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    subscriptionPrice = subscriptionPriceAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }

        reader.endObject()
        // -64: all six fields were read, so no defaults are needed
        return when (mask) {
            -64 -> PriceInfo(
                priceRange = priceRange,
                currentPrice = currentPrice,
                wasPrice = wasPrice,
                priceDisplayCodes = priceDisplayCodes,
                unitPrice = unitPrice,
                subscriptionPrice = subscriptionPrice
            )
            else -> {
                // This parameter list must match PriceInfo's synthetic constructor: the six
                // fields, then the Int mask and the marker type that Kotlin appends for default
                // arguments.
                val constructor = constructorRef ?: PriceInfo::class.java
                    .getDeclaredConstructor(
                        ProductPriceRange::class.java,
                        ProductPrice::class.java,
                        ProductPrice::class.java,
                        PriceDisplayCodes::class.java,
                        ProductPrice::class.java,
                        com.miroro.glass.registry.api.SubscriptionPrice::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }

                // The trailing null fills the marker parameter. A key whose adapter returns null
                // still clears its bit, so that field is passed as null rather than defaulted.
                constructor.newInstance(
                    priceRange,
                    currentPrice,
                    wasPrice,
                    priceDisplayCodes,
                    unitPrice,
                    subscriptionPrice,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * A null PriceInfo is rejected here, so callers that need null output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PriceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null, and how a null value is written is
        // left to the nested adapters and the writer.
        writer.beginObject()
        writer.name("priceRange")
        priceRangeAdapter.toJson(writer, value.priceRange)
        writer.name("currentPrice")
        currentPriceAdapter.toJson(writer, value.currentPrice)
        writer.name("wasPrice")
        currentPriceAdapter.toJson(writer, value.wasPrice)
        writer.name("priceDisplayCodes")
        priceDisplayCodesAdapter.toJson(writer, value.priceDisplayCodes)
        writer.name("unitPrice")
        currentPriceAdapter.toJson(writer, value.unitPrice)
        writer.name("subscriptionPrice")
        subscriptionPriceAdapter.toJson(writer, value.subscriptionPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PriceInfo)"
    }
}
