/*
 * Reads and writes ProductSavings as a two-key JSON object with priceString and amount, using
 * Moshi. During fromJson a bitmask records which keys were seen. With both keys present the
 * regular constructor runs; with either missing, a reflective defaults constructor receives the
 * mask, and that constructor is found once and cached in constructorRef. toJson writes priceString
 * then amount and refuses null input.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes [ProductSavings]; fields missing from the JSON take the constructor defaults.
 */
class ProductSavingsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSavings>() {

    /**
     * Index 0 is priceString and index 1 is amount, matching the when branches below.
     */
    private val options = JsonReader.Options.of(
        "priceString",
        "amount",
    )
    private val nullableQualifiersStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "priceString")
    private val nullableQualifiersDoubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "amount")

    /**
     * Stays null until some object arrives without both keys.
     */
    @Volatile
    private var constructorRef: Constructor<ProductSavings>? = null

    override fun toString() = "GeneratedJsonAdapter(ProductSavings)"

    override fun fromJson(reader2: JsonReader): ProductSavings {
        var priceString: String? = null
        var amount: Double? = null

        // Only the two lowest bits matter: 0xfffffffc means both keys were present.
        var mask: Int = -1

        reader2.beginObject()
        while (reader2.hasNext()) {
            when (reader2.selectName(options)) {
                0 -> {
                    priceString = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    amount = nullableQualifiersDoubleAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Skips keys outside the two options, including ones that differ only in case,
                    // since matching is exact.
                    reader2.skipName()
                    reader2.skipValue()
                }
            }
        }
        reader2.endObject()

        return when (mask) {
            0xfffffffc.toInt() -> ProductSavings(
                priceString = priceString,
                amount = amount,
            )
            else -> {
                // Example: JSON holding only amount clears bit 1 alone, leaving 0xfffffffd, so
                // priceString takes its null default through this constructor.
                val localConstructor = constructorRef ?: run {
                    // Defaults constructor: the mask marks which fields were absent
                    ProductSavings::class.java.getDeclaredConstructor(
                        String::class.java,
                        java.lang.Double::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                }
                localConstructor.newInstance(
                    priceString,
                    amount,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer2: JsonWriter, product: ProductSavings?) {
        // Nullable fields go out as JSON null, subject to the writer's serializeNulls setting.
        product ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer2.beginObject()
        writer2.name("priceString")
        nullableQualifiersStringAdapter.toJson(writer2, product.priceString)
        writer2.name("amount")
        nullableQualifiersDoubleAdapter.toJson(writer2, product.amount)
        writer2.endObject()
    }
}
