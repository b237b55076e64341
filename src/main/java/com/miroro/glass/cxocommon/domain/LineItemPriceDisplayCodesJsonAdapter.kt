/*
 * Converts LineItemPriceDisplayCodes to and from JSON with Moshi. fromJson tracks in a bit mask
 * which of the four keys appeared. It builds the object directly when all four did, and otherwise
 * uses the cached default-argument constructor so absent keys take the data class defaults. toJson
 * writes the four names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.io.IOException
import java.lang.reflect.Constructor

class LineItemPriceDisplayCodesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineItemPriceDisplayCodes>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "showItemPrice",
        "priceDisplayCondition",
        "finalCostByWeight",
        "isB2BPrice",
    )

    /**
     * Shared by showItemPrice and finalCostByWeight.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showItemPrice")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "priceDisplayCondition")

    /**
     * Used only for isB2BPrice, the one non-null property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isB2BPrice")


    @Volatile
    private var constructorRef: Constructor<LineItemPriceDisplayCodes>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): LineItemPriceDisplayCodes {
        var showItemPrice: Boolean? = null
        var priceDisplayCondition: String? = null
        var finalCostByWeight: Boolean? = null
        // Starts at false only because the local needs a value. When the key is absent its mask
        // bit stays set and the constructor's own default is used instead.
        var isB2BPrice: Boolean = false

        var mask0 = 0xffffffff.toInt()

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here still clears the bit, so an explicit null yields null while
                    // an absent key yields the default false.
                    showItemPrice = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    priceDisplayCondition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    finalCostByWeight = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A null result from the adapter becomes an error naming the key and reader
                    // path.
                    isB2BPrice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isB2BPrice", "isB2BPrice", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()

        // Only bits 0 to 3 cleared means all four keys were read. For example, input holding just
        // isB2BPrice leaves the mask at 0xfffffff7 and takes the reflective path.
        return if (mask0 == 0xfffffff0.toInt()) {
            LineItemPriceDisplayCodes(
                showItemPrice = showItemPrice,
                priceDisplayCondition = priceDisplayCondition,
                finalCostByWeight = finalCostByWeight,
                isB2BPrice = isB2BPrice,
            )
        } else {
            // Cached after the first lookup. The parameter list is the four properties, the int
            // mask, and the marker type of Kotlin's default-argument constructor.
            val localConstructor = constructorRef ?: LineItemPriceDisplayCodes::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            // The set bits in mask0 make the constructor replace the passed values with defaults,
            // so a missing priceDisplayCondition becomes the empty string rather than null.
            localConstructor.newInstance(
                showItemPrice, priceDisplayCondition, finalCostByWeight, isB2BPrice,
                mask0,
                /* constructor marker */ null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: LineItemPriceDisplayCodes?) {
        // A null top-level value is refused rather than written; callers needing null support wrap
        // the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("showItemPrice")
        nullableBooleanAdapter.toJson(writer, value.showItemPrice)

        writer.name("priceDisplayCondition")
        nullableStringAdapter.toJson(writer, value.priceDisplayCondition)

        writer.name("finalCostByWeight")
        nullableBooleanAdapter.toJson(writer, value.finalCostByWeight)

        writer.name("isB2BPrice")
        booleanAdapter.toJson(writer, value.isB2BPrice)

        writer.endObject()
    }

    /**
     * Names the adapter by its target type when printed.
     */
    override fun toString(): String = StringFormat.build(47, "GeneratedJsonAdapter(LineItemPriceDisplayCodes)")
}
