/*
 * Reads and writes InspirationalMosaicProductsConfig with Moshi. fromJson reads the single
 * "products" key through a List<Product> adapter and uses one mask bit to track whether the key
 * appeared. It then picks the primary constructor or the cached reflective defaults constructor to
 * match. toJson writes the list back under the same key.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.network

import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

internal class InspirationalMosaicProductsConfigJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<InspirationalMosaicProductsConfig>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("products")

    /**
     * The adapter is requested for the parameterized type List<Product>, so each element of the
     * list is read and written as a Product.
     */
    private val productsAdapter:
            com.squareup.moshi.JsonAdapter<List<Product>?> =
        moshi.adapter<List<Product>?>(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            Product::class.java), emptySet(), "products")

    @Volatile
    private var constructorRef: Constructor<InspirationalMosaicProductsConfig>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(InspirationalMosaicProductsConfig)"

    override
            fun fromJson(reader: com.squareup.moshi.JsonReader): InspirationalMosaicProductsConfig {
        var products: List<Product>? = null
        // A cleared bit marks a property that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, which means "products" was present, so the plain
        // constructor is used.
        if (mask0 == -2) {
            return InspirationalMosaicProductsConfig(
                products = products)
        } else {
            // When "products" is absent the mask stays -1 with bit 0 set, and the defaults
            // constructor supplies the default null. Its parameters are the List, the int mask and
            // the marker, and the marker is passed as null.
            val localConstructor: Constructor<InspirationalMosaicProductsConfig> = this.constructorRef
                ?: InspirationalMosaicProductsConfig::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(products, mask0, null)
        }
    }

    override
            fun toJson(writer: com.squareup.moshi.JsonWriter,
                       value_: InspirationalMosaicProductsConfig?): Unit {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }
}
