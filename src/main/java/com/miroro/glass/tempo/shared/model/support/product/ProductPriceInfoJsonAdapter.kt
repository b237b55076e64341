/*
 * Converts ProductPriceInfo to and from a JSON object by handing each of its twelve keys to an
 * adapter for the nested type. One ProductPrice adapter covers seven keys, and the range, display
 * codes, savings, subscription and early access keys each have their own. fromJson records which
 * keys appeared in a bitmask indexed like the options list. It then builds the object through
 * either the plain constructor or the cached defaults constructor. toJson walks the same keys in
 * the same order, so nested objects are read and written recursively through those adapters.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ProductPriceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPriceInfo>() {
    /**
     * Each name's index is both the selectName result and its bit in mask0; the seven ProductPrice
     * keys sit at indices 0 to 4, 7 and 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentPrice",
            "linePrice", "wasPrice", "listPrice", "unitPrice", "priceRange", "priceDisplayCodes",
            "shipPrice", "comparisonPrice", "savingsAmount", "subscriptionPrice", "wPlusEarlyAccessPrice")

    /**
     * Shared by every ProductPrice key from currentPrice to comparisonPrice; the name argument
     * does not limit it to currentPrice.
     */
    private val productPriceAdapter: JsonAdapter<ProductPrice?> =
            moshi.adapter(ProductPrice::class.java, emptySet(), "currentPrice")

    private val priceRangeAdapter: JsonAdapter<ProductPriceRange?> =
            moshi.adapter(ProductPriceRange::class.java, emptySet(), "priceRange")

    /**
     * Moshi resolves this through the JsonClass annotation on ProductPriceDisplayCodes, so a
     * nested priceDisplayCodes object is parsed with its own mask and false defaults before this
     * loop continues.
     */
    private val priceDisplayCodesAdapter: JsonAdapter<ProductPriceDisplayCodes?> =
            moshi.adapter(ProductPriceDisplayCodes::class.java, emptySet(), "priceDisplayCodes")

    private val productSavingsAdapter: JsonAdapter<ProductSavings?> =
            moshi.adapter(ProductSavings::class.java, emptySet(), "savingsAmount")

    private val subscriptionPriceAdapter: JsonAdapter<SubscriptionPrice?> =
            moshi.adapter(SubscriptionPrice::class.java, emptySet(), "subscriptionPrice")

    private val wPlusEarlyAccessPriceAdapter: JsonAdapter<WPlusEarlyAccessPrice?> =
            moshi.adapter(WPlusEarlyAccessPrice::class.java, emptySet(), "wPlusEarlyAccessPrice")

    /**
     * Caches the defaults constructor found on the first object with a missing key; volatile so
     * later reads on other threads see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPriceInfo>? = null

    /**
     * The capacity 38 equals the result's length: 21 for the prefix, 16 for ProductPriceInfo and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProductPriceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductPriceInfo {
        // All bits set means every parameter defaults; reading a key clears the bit at that key's
        // option index.
        var mask0 = -1
        reader.beginObject()
        var currentPrice: ProductPrice? = null
        var linePrice: ProductPrice? = null
        var wasPrice: ProductPrice? = null
        var listPrice: ProductPrice? = null
        var unitPrice: ProductPrice? = null
        var priceRange: ProductPriceRange? = null
        var priceDisplayCodes: ProductPriceDisplayCodes? = null
        var shipPrice: ProductPrice? = null
        var comparisonPrice: ProductPrice? = null
        var savingsAmount: ProductSavings? = null
        var subscriptionPrice: SubscriptionPrice? = null
        var wPlusEarlyAccessPrice: WPlusEarlyAccessPrice? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their entire value, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested price object is parsed fully here before the loop moves on; an
                    // explicit JSON null gives null, which matches the default, and a repeated key
                    // replaces the earlier value.
                    currentPrice = productPriceAdapter.fromJson(reader)
                    // Clears bit 0. For example, currentPrice, priceDisplayCodes and savingsAmount
                    // alone clear bits 0, 6 and 9, leaving mask0 at 0xfffffdbe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    linePrice = productPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    wasPrice = productPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    listPrice = productPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    unitPrice = productPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    priceRange = priceRangeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    priceDisplayCodes = priceDisplayCodesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    shipPrice = productPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    comparisonPrice = productPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    savingsAmount = productSavingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    subscriptionPrice = subscriptionPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    wPlusEarlyAccessPrice = wPlusEarlyAccessPriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present: call the primary constructor; otherwise let the defaults constructor fill the gaps.
        return if (mask0 == 0xfffff000.toInt()) {
            // Taken only when all twelve bits 0 to 11 were cleared, leaving mask0 at 0xfffff000;
            // every key appeared at least once, even if its value was null.
            ProductPriceInfo(
                currentPrice = currentPrice,
                linePrice = linePrice,
                wasPrice = wasPrice,
                listPrice = listPrice,
                unitPrice = unitPrice,
                priceRange = priceRange,
                priceDisplayCodes = priceDisplayCodes,
                shipPrice = shipPrice,
                comparisonPrice = comparisonPrice,
                savingsAmount = savingsAmount,
                subscriptionPrice = subscriptionPrice,
                wPlusEarlyAccessPrice = wPlusEarlyAccessPrice
            )
        } else {
            // Because every property defaults to null, the absent keys end up null either way, and
            // this branch differs from the plain one only in needing the reflective constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            (ProductPriceInfo::class.java.getDeclaredConstructor(ProductPrice::class.java,
                ProductPrice::class.java, ProductPrice::class.java, ProductPrice::class.java,
                ProductPrice::class.java, ProductPriceRange::class.java, ProductPriceDisplayCodes::class.java,
                ProductPrice::class.java, ProductPrice::class.java, ProductSavings::class.java,
                SubscriptionPrice::class.java, WPlusEarlyAccessPrice::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it })
            // Arguments follow declaration order, then mask0, where a set bit tells the
            // constructor to use the default, then null for the marker parameter.
            localConstructor.newInstance(
                /* currentPrice = */ currentPrice,
                /* linePrice = */ linePrice,
                /* wasPrice = */ wasPrice,
                /* listPrice = */ listPrice,
                /* unitPrice = */ unitPrice,
                /* priceRange = */ priceRange,
                /* priceDisplayCodes = */ priceDisplayCodes,
                /* shipPrice = */ shipPrice,
                /* comparisonPrice = */ comparisonPrice,
                /* savingsAmount = */ savingsAmount,
                /* subscriptionPrice = */ subscriptionPrice,
                /* wPlusEarlyAccessPrice = */ wPlusEarlyAccessPrice,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Refuses a null top-level value instead of writing JSON null; every key is written even when
     * its property is null, with the null passed to the nested adapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ProductPriceInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPrice")
        productPriceAdapter.toJson(writer, value.currentPrice)
        writer.name("linePrice")
        productPriceAdapter.toJson(writer, value.linePrice)
        writer.name("wasPrice")
        productPriceAdapter.toJson(writer, value.wasPrice)
        writer.name("listPrice")
        productPriceAdapter.toJson(writer, value.listPrice)
        writer.name("unitPrice")
        productPriceAdapter.toJson(writer, value.unitPrice)
        writer.name("priceRange")
        priceRangeAdapter.toJson(writer, value.priceRange)
        writer.name("priceDisplayCodes")
        priceDisplayCodesAdapter.toJson(writer, value.priceDisplayCodes)
        writer.name("shipPrice")
        productPriceAdapter.toJson(writer, value.shipPrice)
        writer.name("comparisonPrice")
        productPriceAdapter.toJson(writer, value.comparisonPrice)
        writer.name("savingsAmount")
        productSavingsAdapter.toJson(writer, value.savingsAmount)
        writer.name("subscriptionPrice")
        subscriptionPriceAdapter.toJson(writer, value.subscriptionPrice)
        writer.name("wPlusEarlyAccessPrice")
        wPlusEarlyAccessPriceAdapter.toJson(writer, value.wPlusEarlyAccessPrice)
        writer.endObject()
    }
}
