/*
 * Converts ProductConfig to and from JSON with Moshi for 29 String properties, all optional and
 * nullable, and skips names it does not know. fromJson stores each value in a local and clears
 * that property's bit in a mask. After the object ends, a mask with all 29 bits cleared selects
 * the plain constructor. Any other mask goes to a reflectively found defaults constructor, cached
 * in cachedConstructor. No property is required, so a missing or null value never makes fromJson
 * throw. toJson writes all 29 properties in the same fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class ProductConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProductConfig>() {
    /**
     * Each name's position is the index selectName returns, from 0 for addToCart to 28 for the
     * last name. That index is also the constructor parameter position whose bit the matching
     * branch clears. Inserting or reordering a name therefore means updating the branches, the bit
     * values and both constructor calls together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addToCart",
        "addToCartButtonStyle",
        "addToRegistry",
        "averageRatings",
        "brandTitle",
        "displayAveragePriceCondition",
        "displayPricePerUnit",
        "displayStandardPrice",
        "displaySocialHandle",
        "lowStockBadge",
        "displayVariant",
        "displayWasPrice",
        "fulfillmentBadging",
        "mediaRatings",
        "priceOptions",
        "productEBTEligible",
        "productFlags",
        "productLabels",
        "productPrice",
        "productTitle",
        "productTitleLineCount",
        "commonTileProductTitleLineCount",
        "productTitleSize",
        "seeSimilarText",
        "hideSimilarText",
        "displayYouSaveBadge",
        "enableImageOnly",
        "shippingCosts",
        "walmartCash"
    )
    /**
     * A single nullable String adapter serves every property, so each value may be a string or
     * JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addToCart")

    @Volatile
    private var cachedConstructor: Constructor<ProductConfig>? = null

    /**
     * The reader must be positioned at a JSON object, or beginObject throws before any field is
     * read.
     */
    override fun fromJson(reader: JsonReader): ProductConfig {
        // All 32 bits start set. Branch n clears bit value 2 to the power n, so a bit still set at
        // the end marks a property that never appeared.
        var mask = -1
        reader.beginObject()
        // Every local starts as null, which is also what an explicit JSON null leaves. The
        // difference is that an explicit null clears the bit and an absent name does not.
        var addToCart: String? = null
        var addToCartButtonStyle: String? = null
        var addToRegistry: String? = null
        var averageRatings: String? = null
        var brandTitle: String? = null
        var displayAveragePriceCondition: String? = null
        var displayPricePerUnit: String? = null
        var displayStandardPrice: String? = null
        var displaySocialHandle: String? = null
        var lowStockBadge: String? = null
        var displayVariant: String? = null
        var displayWasPrice: String? = null
        var fulfillmentBadging: String? = null
        var mediaRatings: String? = null
        var priceOptions: String? = null
        var productEBTEligible: String? = null
        var productFlags: String? = null
        var productLabels: String? = null
        var productPrice: String? = null
        var productTitle: String? = null
        var productTitleLineCount: String? = null
        var commonTileProductTitleLineCount: String? = null
        var productTitleSize: String? = null
        var seeSimilarText: String? = null
        var hideSimilarText: String? = null
        var displayYouSaveBadge: String? = null
        var enableImageOnly: String? = null
        var shippingCosts: String? = null
        var walmartCash: String? = null
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value and clears an already-cleared bit, so
            // duplicates leave the mask unchanged.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addToCart = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    addToCartButtonStyle = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    addToRegistry = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    averageRatings = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                // also runs after the value is read, so the bit is cleared just as in the
                // block-form branches. The same holds for branches 14 and 16.
                4 -> brandTitle = this.stringAdapter.fromJson(reader).also { mask = mask and 16.inv() }
                5 -> {
                    displayAveragePriceCondition = this.stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    displayPricePerUnit = this.stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    displayStandardPrice = this.stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    displaySocialHandle = this.stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    lowStockBadge = this.stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    displayVariant = this.stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    displayWasPrice = this.stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    fulfillmentBadging = this.stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    mediaRatings = this.stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> priceOptions = this.stringAdapter.fromJson(reader).also { mask = mask and 16384.inv() }
                15 -> {
                    productEBTEligible = this.stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> productFlags = this.stringAdapter.fromJson(reader).also { mask = mask and 65536.inv() }
                17 -> {
                    productLabels = this.stringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    productPrice = this.stringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    productTitle = this.stringAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    productTitleLineCount = this.stringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    commonTileProductTitleLineCount = this.stringAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    productTitleSize = this.stringAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    seeSimilarText = this.stringAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    hideSimilarText = this.stringAdapter.fromJson(reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    displayYouSaveBadge = this.stringAdapter.fromJson(reader)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    enableImageOnly = this.stringAdapter.fromJson(reader)
                    mask = mask and 67108864.inv()
                }
                27 -> {
                    shippingCosts = this.stringAdapter.fromJson(reader)
                    mask = mask and 134217728.inv()
                }
                // Index 28 is the last name and clears 2^28 = 268435456, the highest bit this
                // adapter uses.
                28 -> {
                    walmartCash = this.stringAdapter.fromJson(reader)
                    mask = mask and 268435456.inv()
                }
            }
        }
        // endObject requires the closing brace, so the whole object is consumed before any
        // constructor runs.
        reader.endObject()
        // -536870912 is -2^29, which is -1 with bits 0 through 28 cleared. The mask reaches this
        // value only when all 29 names were read. Bits 29 to 31 are never cleared, which is why
        // the check compares against this value rather than 0.
        if (mask == -536870912) {
            return ProductConfig(addToCart, addToCartButtonStyle, addToRegistry, averageRatings, brandTitle, displayAveragePriceCondition, displayPricePerUnit, displayStandardPrice, displaySocialHandle, lowStockBadge, displayVariant, displayWasPrice, fulfillmentBadging, mediaRatings, priceOptions, productEBTEligible, productFlags, productLabels, productPrice, productTitle, productTitleLineCount, commonTileProductTitleLineCount, productTitleSize, seeSimilarText, hideSimilarText, displayYouSaveBadge, enableImageOnly, shippingCosts, walmartCash)
        }
        // Example: a body holding only addToCart and productTitle ends with mask -1 & ~1 & ~524288
        // = -524290. Every other parameter's bit stays set, so the defaults constructor fills
        // those parameters from ProductConfig's defaults.
        var constructor = this.cachedConstructor
        if (constructor == null) {
            // The 29 String types, then Integer.TYPE for the primitive int mask, then the marker
            // class, must match the declared constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val parameterTypes = arrayOf(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            val declaredConstructor = ProductConfig::class.java.getDeclaredConstructor(*parameterTypes)
            this.cachedConstructor = declaredConstructor
            constructor = declaredConstructor
        }
        // Arguments follow the options order. The mask is boxed for the reflective call, and the
        // trailing null fills the marker parameter.
        return constructor.newInstance(addToCart, addToCartButtonStyle, addToRegistry, averageRatings, brandTitle, displayAveragePriceCondition, displayPricePerUnit, displayStandardPrice, displaySocialHandle, lowStockBadge, displayVariant, displayWasPrice, fulfillmentBadging, mediaRatings, priceOptions, productEBTEligible, productFlags, productLabels, productPrice, productTitle, productTitleLineCount, commonTileProductTitleLineCount, productTitleSize, seeSimilarText, hideSimilarText, displayYouSaveBadge, enableImageOnly, shippingCosts, walmartCash, Integer.valueOf(mask), null)
    }

    /**
     * Writes all 29 names in options order through the one String adapter, null values included.
     * Whether a null pair reaches the output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, productConfig: ProductConfig?) {
        if (productConfig != null) {
            writer.beginObject()
            writer.name("addToCart")
            this.stringAdapter.toJson(writer, productConfig.addToCart)
            writer.name("addToCartButtonStyle")
            this.stringAdapter.toJson(writer, productConfig.addToCartButtonStyle)
            writer.name("addToRegistry")
            this.stringAdapter.toJson(writer, productConfig.addToRegistry)
            writer.name("averageRatings")
            this.stringAdapter.toJson(writer, productConfig.averageRatings)
            writer.name("brandTitle")
            this.stringAdapter.toJson(writer, productConfig.brandTitle)
            writer.name("displayAveragePriceCondition")
            this.stringAdapter.toJson(writer, productConfig.displayAveragePriceCondition)
            writer.name("displayPricePerUnit")
            this.stringAdapter.toJson(writer, productConfig.displayPricePerUnit)
            writer.name("displayStandardPrice")
            this.stringAdapter.toJson(writer, productConfig.displayStandardPrice)
            writer.name("displaySocialHandle")
            this.stringAdapter.toJson(writer, productConfig.displaySocialHandle)
            writer.name("lowStockBadge")
            this.stringAdapter.toJson(writer, productConfig.lowStockBadge)
            writer.name("displayVariant")
            this.stringAdapter.toJson(writer, productConfig.displayVariant)
            writer.name("displayWasPrice")
            this.stringAdapter.toJson(writer, productConfig.displayWasPrice)
            writer.name("fulfillmentBadging")
            this.stringAdapter.toJson(writer, productConfig.fulfillmentBadging)
            writer.name("mediaRatings")
            this.stringAdapter.toJson(writer, productConfig.mediaRatings)
            writer.name("priceOptions")
            this.stringAdapter.toJson(writer, productConfig.priceOptions)
            writer.name("productEBTEligible")
            this.stringAdapter.toJson(writer, productConfig.productEBTEligible)
            writer.name("productFlags")
            this.stringAdapter.toJson(writer, productConfig.productFlags)
            writer.name("productLabels")
            this.stringAdapter.toJson(writer, productConfig.productLabels)
            writer.name("productPrice")
            this.stringAdapter.toJson(writer, productConfig.productPrice)
            writer.name("productTitle")
            this.stringAdapter.toJson(writer, productConfig.productTitle)
            writer.name("productTitleLineCount")
            this.stringAdapter.toJson(writer, productConfig.productTitleLineCount)
            writer.name("commonTileProductTitleLineCount")
            this.stringAdapter.toJson(writer, productConfig.commonTileProductTitleLineCount)
            writer.name("productTitleSize")
            this.stringAdapter.toJson(writer, productConfig.productTitleSize)
            writer.name("seeSimilarText")
            this.stringAdapter.toJson(writer, productConfig.seeSimilarText)
            writer.name("hideSimilarText")
            this.stringAdapter.toJson(writer, productConfig.hideSimilarText)
            writer.name("displayYouSaveBadge")
            this.stringAdapter.toJson(writer, productConfig.displayYouSaveBadge)
            writer.name("enableImageOnly")
            this.stringAdapter.toJson(writer, productConfig.enableImageOnly)
            writer.name("shippingCosts")
            this.stringAdapter.toJson(writer, productConfig.shippingCosts)
            writer.name("walmartCash")
            this.stringAdapter.toJson(writer, productConfig.walmartCash)
            writer.endObject()
            return
        }
        // A null config is rejected here instead of being written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    /**
     * Builds the description through StringFormat.build from the adapter label.
     */
    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(ProductConfig)")
    }
}
