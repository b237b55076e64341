/*
 * Converts ItemCarouselProductsConfig to and from a JSON object with a single "products" list.
 * fromJson records whether that key appeared in a one-bit mask. When it did not, the object is
 * built through a reflected defaults constructor that is cached after the first lookup.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.miroro.glass.tempo.shared.model.support.Product
import java.lang.reflect.Constructor

/**
 * Item Carousel products config adapter
 */
class ItemCarouselProductsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemCarouselProductsConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "products"
    )
    /**
     * Reads and writes the list through whatever adapter the supplied Moshi has for List<Product>.
     */
    private val nullableProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java) , emptySet(), "products")


    @Volatile
    private var cachedConstructor: Constructor<ItemCarouselProductsConfig>? = null

    override fun fromJson(reader: JsonReader): ItemCarouselProductsConfig? {
        reader.beginObject()
        var nullableProduct: List<Product>? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nullableProduct = nullableProductAdapter.fromJson(reader)
                    // -2 is -1 with bit 0 cleared, marking products as present even if its value
                    // was JSON null.
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When the key was present, the constructor is called directly and the method returns, so
        // the reflected path runs only when products was absent.
        val localConstructor: Constructor<ItemCarouselProductsConfig>? = if (mask == -2) {
            return ItemCarouselProductsConfig(nullableProduct)
        } else {
            cachedConstructor ?: ItemCarouselProductsConfig::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                cachedConstructor = it
            }
        }
        // Here mask is still -1, so bit 0 is set and products takes its declared default; the
        // marker argument is null.
        return localConstructor!!.newInstance(nullableProduct, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: ItemCarouselProductsConfig?) {
        value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("products")
        nullableProductAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ItemCarouselProductsConfig" + ")"
    }
}
