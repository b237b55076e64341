/*
 * Maps JSON objects with minPrice, maxPrice, priceString and unitOfMeasure onto ProductPriceRange
 * and back using Moshi. fromJson tracks the keys it saw in a bitmask. When all four appeared it
 * builds the object through the public constructor; otherwise it uses a lazily cached reflective
 * constructor that applies defaults for the absent ones. toJson always emits the four keys in
 * declaration order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes [ProductPriceRange]; fields missing from the JSON take the constructor defaults.
 */
class ProductPriceRangeJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPriceRange>() {

    /**
     * Positions 0 to 3 are the indices matched by the when in fromJson, so reordering here
     * requires reordering there.
     */
    private val options = JsonReader.Options.of(
        "minPrice",
        "maxPrice",
        "priceString",
        "unitOfMeasure",
    )
    private val nullableQualifiersStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "priceString")
    private val nullableQualifiersDoubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "minPrice")

    @Volatile
    private var constructorRef: Constructor<ProductPriceRange>? = null

    override fun toString() = "GeneratedJsonAdapter(ProductPriceRange)"

    override fun fromJson(reader2: JsonReader): ProductPriceRange {
        var minPrice: Double? = null
        var maxPrice: Double? = null
        var priceString: String? = null
        var unitOfMeasure: String? = null

        // Bit n cleared means option n was read; -1 is the state in which nothing was read.
        var mask: Int = -1

        reader2.beginObject()
        while (reader2.hasNext()) {
            when (reader2.selectName(options)) {
                0 -> {
                    minPrice = nullableQualifiersDoubleAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    maxPrice = nullableQualifiersDoubleAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    priceString = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    unitOfMeasure = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // For an unknown key, selectName leaves the name unread, hence skipName before
                    // skipValue.
                    reader2.skipName()
                    reader2.skipValue()
                }
            }
        }
        reader2.endObject()

        // Example: with only minPrice and maxPrice present the mask is -1 and ~1 and ~2 =
        // 0xfffffffc, not 0xfffffff0, so the reflective path runs with bits 2 and 3 set and
        // priceString and unitOfMeasure default to null.
        return when (mask) {
            0xfffffff0.toInt() -> ProductPriceRange(
                minPrice = minPrice,
                maxPrice = maxPrice,
                priceString = priceString,
                unitOfMeasure = unitOfMeasure,
            )
            else -> {
                val localConstructor = constructorRef ?: run {
                    // Defaults constructor: the mask marks which fields were absent
                    ProductPriceRange::class.java.getDeclaredConstructor(
                        java.lang.Double::class.java,
                        java.lang.Double::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                }
                // Every default in ProductPriceRange is null, so an absent key and an explicit
                // JSON null produce equal objects here.
                localConstructor.newInstance(
                    minPrice,
                    maxPrice,
                    priceString,
                    unitOfMeasure,
                    mask,
                    null,
                )
            }
        }
    }

    /**
     * Throws for a null range instead of writing JSON null.
     */
    override fun toJson(writer2: JsonWriter, product: ProductPriceRange?) {
        product ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer2.beginObject()
        writer2.name("minPrice")
        nullableQualifiersDoubleAdapter.toJson(writer2, product.minPrice)
        writer2.name("maxPrice")
        nullableQualifiersDoubleAdapter.toJson(writer2, product.maxPrice)
        writer2.name("priceString")
        nullableQualifiersStringAdapter.toJson(writer2, product.priceString)
        writer2.name("unitOfMeasure")
        nullableQualifiersStringAdapter.toJson(writer2, product.unitOfMeasure)
        writer2.endObject()
    }
}
