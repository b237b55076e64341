/*
 * Reads and writes InspirationalMosaicConfigsCardsItemCarousel with Moshi and maps the JSON key
 * "tileOptions" to productConfig. fromJson records in a bit mask which keys it saw. If both keys
 * were seen it uses the primary constructor; otherwise it uses the cached reflective defaults
 * constructor. toJson always writes both keys.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.network

import com.miroro.glass.tempo.shared.model.support.product.ProductConfig
import java.lang.reflect.Constructor

internal class InspirationalMosaicConfigsCardsItemCarouselJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<InspirationalMosaicConfigsCardsItemCarousel>() {
    /**
     * Index 0 is "tileOptions" rather than the property name productConfig because of the Json
     * annotation. The indexes that selectName returns must match the when branches below.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("tileOptions",
            "productsConfig")

    private val productConfigAdapter: com.squareup.moshi.JsonAdapter<ProductConfig?> =
            moshi.adapter<ProductConfig?>(ProductConfig::class.java, emptySet(), "productConfig")

    private val productsConfigAdapter: com.squareup.moshi.JsonAdapter<InspirationalMosaicProductsConfig?> =
            moshi.adapter<InspirationalMosaicProductsConfig?>(InspirationalMosaicProductsConfig::class.java,
                    emptySet(), "productsConfig")

    /**
     * Caching this constructor means the reflective lookup runs only once. Volatile makes the
     * cached value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InspirationalMosaicConfigsCardsItemCarousel>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(InspirationalMosaicConfigsCardsItemCarousel)"

    override
            fun fromJson(reader: com.squareup.moshi.JsonReader): InspirationalMosaicConfigsCardsItemCarousel
            {
        var productConfig: ProductConfig? = null
        var productsConfig: InspirationalMosaicProductsConfig? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. The whole pair, name and value, is
            // skipped, so extra fields do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> {
                    productConfig = productConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productsConfig = productsConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives -1 and ~1 and ~2 = -4, which means both keys were present.
        if (mask0 == -4) {
            return InspirationalMosaicConfigsCardsItemCarousel(
                    productConfig = productConfig,
                    productsConfig = productsConfig)
        } else {
            // Bits still set mark the parameters that take their defaults. For example, JSON with
            // only "tileOptions" leaves the mask at -2 with bit 1 set, so productsConfig defaults
            // to null. The trailing null fills the marker parameter.
            val localConstructor: Constructor<InspirationalMosaicConfigsCardsItemCarousel> = this.constructorRef
                    ?: InspirationalMosaicConfigsCardsItemCarousel::class.java.getDeclaredConstructor(
                            ProductConfig::class.java, InspirationalMosaicProductsConfig::class.java,
                            Int::class.javaPrimitiveType,
                            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(productConfig, productsConfig, mask0, null)
        }
    }

    override
            fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: InspirationalMosaicConfigsCardsItemCarousel?): Unit {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The value is written under "tileOptions", so the output uses the same key that fromJson
        // reads back into productConfig.
        writer.name("tileOptions")
        productConfigAdapter.toJson(writer, value_.productConfig)
        writer.name("productsConfig")
        productsConfigAdapter.toJson(writer, value_.productsConfig)
        writer.endObject()
    }
}
