/*
 * Converts between a JSON object and ProductPrice with Moshi, reading the keys price, priceString,
 * priceDisplay, priceType and currencyUnit. fromJson records in a bitmask which keys appeared.
 * When all five appeared it calls the public constructor; otherwise it uses a cached reflective
 * defaults constructor, so absent fields keep their declared defaults. toJson writes all five keys
 * in a fixed order through two shared delegate adapters, one for Double and one for String.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes [ProductPrice]; fields missing from the JSON take the constructor defaults.
 */
class ProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPrice>() {

    /**
     * Key order sets the index that selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "price",
        "priceString",
        "priceDisplay",
        "priceType",
        "currencyUnit",
    )
    private val nullableQualifiersStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "priceString")
    private val nullableQualifiersDoubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "price")

    /**
     * Looked up once and then reused; two threads may both do the lookup, but each stores the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPrice>? = null

    override fun toString() = "GeneratedJsonAdapter(ProductPrice)"

    override fun fromJson(reader2: JsonReader): ProductPrice {
        var price: Double? = null
        var priceString: String? = null
        var priceDisplay: String? = null
        var priceType: String? = null
        var currencyUnit: String? = null

        // All 32 bits start set and each key read clears its own bit, so a low bit that is still
        // set means that parameter was absent.
        var mask: Int = -1

        reader2.beginObject()
        while (reader2.hasNext()) {
            when (reader2.selectName(options)) {
                0 -> {
                    price = nullableQualifiersDoubleAdapter.fromJson(reader2)
                    // A JSON null still clears the bit, so an explicit null replaces the
                    // constructor default instead of using it.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    priceString = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    priceDisplay = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    priceType = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    currencyUnit = nullableQualifiersStringAdapter.fromJson(reader2)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader2.skipName()
                    reader2.skipValue()
                }
            }
        }
        reader2.endObject()

        // Example: JSON with only price and currencyUnit leaves 0xffffffee, so bits 1 to 3 stay
        // set and priceString, priceDisplay and priceType take their defaults; only 0xffffffe0,
        // with every key seen, uses the direct call.
        return when (mask) {
            0xffffffe0.toInt() -> ProductPrice(
                price = price,
                priceString = priceString,
                priceDisplay = priceDisplay,
                priceType = priceType,
                currencyUnit = currencyUnit,
            )
            else -> {
                val localConstructor = constructorRef ?: run {
                    // Defaults constructor: the mask marks which fields were absent
                    ProductPrice::class.java.getDeclaredConstructor(
                        java.lang.Double::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
                }
                // The trailing null fills the marker parameter; a repeated key just overwrites its
                // variable and clears an already cleared bit.
                localConstructor.newInstance(
                    price,
                    priceString,
                    priceDisplay,
                    priceType,
                    currencyUnit,
                    mask,
                    null,
                )
            }
        }
    }

    override fun toJson(writer2: JsonWriter, product: ProductPrice?) {
        // A null value is rejected here; nullable positions need the nullSafe wrapper.
        product ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer2.beginObject()
        writer2.name("price")
        // Null properties reach the writer as JSON null, which Moshi drops together with the name
        // unless serializeNulls is enabled.
        nullableQualifiersDoubleAdapter.toJson(writer2, product.price)
        writer2.name("priceString")
        nullableQualifiersStringAdapter.toJson(writer2, product.priceString)
        writer2.name("priceDisplay")
        nullableQualifiersStringAdapter.toJson(writer2, product.priceDisplay)
        writer2.name("priceType")
        nullableQualifiersStringAdapter.toJson(writer2, product.priceType)
        writer2.name("currencyUnit")
        nullableQualifiersStringAdapter.toJson(writer2, product.currencyUnit)
        writer2.endObject()
    }
}
