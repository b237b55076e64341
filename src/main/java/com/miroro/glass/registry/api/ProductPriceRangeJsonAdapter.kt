/*
 * Moshi adapter for ProductPriceRange that keeps the class's default values for any property the
 * JSON leaves out. fromJson records which names it has seen in a bit mask. When all three were
 * seen it calls the constructor directly. Otherwise it calls the Kotlin synthetic default-argument
 * constructor, found once by reflection and cached in constructorRef, and passes the mask so the
 * unseen properties take their defaults.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ProductPriceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("minPrice", "maxPrice", "priceString")
    /**
     * Shared by minPrice and maxPrice, since both are nullable doubles.
     */
    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "minPrice")
    private val priceStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceString")
    
    override fun toString(): String {
            return "GeneratedJsonAdapter(ProductPriceRange)"
        }

    /**
     * Filled on the first use of the default-argument path. It is volatile so that a reference
     * stored by one thread is visible to others; two threads making a first call at once would at
     * worst repeat the lookup.
     */
    @Volatile private var constructorRef: Constructor<ProductPriceRange>? = null
    override fun fromJson(reader: JsonReader): ProductPriceRange {
        var localminPrice: Double? = null
        var localmaxPrice: Double? = null
        var localpriceString: String? = null
        // Each property read clears its bit; -8 means all three were present
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so it gives a null minPrice
                    // instead of the 0.0 default.
                    localminPrice = this.priceAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    localmaxPrice = this.priceAdapter.fromJson(reader)
                    // Example: input holding only maxPrice gives -1 and -3 = -3. Bits 0 and 2 stay
                    // set, so the constructor below gives minPrice and priceString their declared
                    // defaults.
                    mask = mask and -3
                }
                2 -> {
                    localpriceString = this.priceStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -8) {
            ProductPriceRange(
                minPrice = localminPrice,
                maxPrice = localmaxPrice,
                priceString = localpriceString
            )
        } else {
            var constructor: Constructor<ProductPriceRange>? = constructorRef
            if (constructor == null) {
                constructor = ProductPriceRange::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The trailing null fills the marker parameter that sets the synthetic constructor's
            // signature apart from the primary one.
            constructor.newInstance(localminPrice, localmaxPrice, localpriceString, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductPriceRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minPrice")
        this.priceAdapter.toJson(writer, value.minPrice)
        writer.name("maxPrice")
        this.priceAdapter.toJson(writer, value.maxPrice)
        writer.name("priceString")
        this.priceStringAdapter.toJson(writer, value.priceString)
        writer.endObject()
    }
}
