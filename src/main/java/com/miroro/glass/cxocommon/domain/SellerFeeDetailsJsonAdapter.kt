/*
 * Converts SellerFeeDetails to and from a JSON object with the keys name and price, using a String
 * adapter and a PriceDetailRow adapter obtained from Moshi. fromJson records in a bit mask which
 * keys it has read. When both were read, it builds the object through the normal constructor. When
 * either was absent, it uses Kotlin's synthetic default-arguments constructor, which is looked up
 * by reflection once and then cached. toJson writes both keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerFeeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SellerFeeDetails>() {

    /**
     * Index order here is the contract for selectName in fromJson: 0 is name and 1 is price.
     */
    private val options = JsonReader.Options.of("name", "price")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val priceDetailRowAdapter: JsonAdapter<PriceDetailRow?> = moshi.adapter(PriceDetailRow::class.java, emptySet(), "price")

    /**
     * Cached reflective handle to the synthetic constructor. Concurrent first calls may each look
     * it up, and the volatile write lets other threads see whichever one was stored.
     */
    @Volatile
    private var constructorRef: Constructor<SellerFeeDetails>? = null

    override fun fromJson(reader: JsonReader): SellerFeeDetails {
        var name: String? = null
        var price: PriceDetailRow? = null
        // All bits start set, and each key read clears its own bit: bit 0 for name, bit 1 for
        // price. Any bit still set marks a parameter that should take its default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are skipped together with their values rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for name fails at once instead of reaching the constructor.
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    price = priceDetailRowAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both keys were seen. For a payload holding only
        // name, the mask is -2 and the synthetic constructor is used instead.
        return if (mask == -4) {
            SellerFeeDetails(
                name = name as String,
                price = price
            )
        } else {
            // Synthetic constructor that applies defaults for the bits still set in mask
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = SellerFeeDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    PriceDetailRow::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                name,
                price,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerFeeDetails?) {
        if (value == null) {
            // Null is rejected here, so callers with nullable values must go through the nullSafe
            // wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        priceDetailRowAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SellerFeeDetails)"
}
