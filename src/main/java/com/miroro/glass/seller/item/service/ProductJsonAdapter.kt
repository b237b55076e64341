/*
 * Converts Product to and from a JSON object whose only recognized key is availableToSellUnits,
 * read and written as a Long. The key is required: fromJson throws if it is missing or null and
 * skips any other keys.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProductJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Product>() {
    private val options: JsonReader.Options = JsonReader.Options.of("availableToSellUnits")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "availableToSellUnits")

    override fun toString(): String = "GeneratedJsonAdapter(Product)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Product {
        reader.beginObject()
        var availableToSellUnits: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last one wins.
                0 -> availableToSellUnits = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("availableToSellUnits", "availableToSellUnits", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This field has no default, so a missing key ends decoding with a missing-property error.
        return Product(
                availableToSellUnits = availableToSellUnits ?: throw
                        Util.missingProperty("availableToSellUnits", "availableToSellUnits", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableToSellUnits")
        longAdapter.toJson(writer, value_.availableToSellUnits)
        writer.endObject()
    }
}
