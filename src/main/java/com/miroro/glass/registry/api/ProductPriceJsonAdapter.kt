/*
 * Converts a price JSON object to and from ProductPrice through Moshi. Reading makes one pass over
 * the object, matches each name against the three-name options table and hands the value to the
 * Double adapter or the String adapter. toJson writes the same three names in table order, using
 * only the adapters built in the constructor.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPrice>() {
    /**
     * selectName returns an index into this list, so this order fixes the branches in fromJson: 0
     * is price, 1 is priceString and 2 is priceDisplay.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "priceString", "priceDisplay")
    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")
    /**
     * Also used for priceDisplay, since both properties are nullable strings.
     */
    private val priceStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceString")
    
    override fun toString(): String {
            return "GeneratedJsonAdapter(ProductPrice)"
        }

    override fun fromJson(reader: JsonReader): ProductPrice {
        var price: Double? = null
        var priceString: String? = null
        var priceDisplay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> price = this.priceAdapter.fromJson(reader)
                1 -> priceString = this.priceStringAdapter.fromJson(reader)
                2 -> priceDisplay = this.priceStringAdapter.fromJson(reader)
                -1 -> {
                    // A name outside the table comes back as -1 and is consumed along with its
                    // value, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name that never appeared in the input leaves its field null.
        return ProductPrice(
            price = price,
            priceString = priceString,
            priceDisplay = priceDisplay,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        this.priceAdapter.toJson(writer, value.price)
        writer.name("priceString")
        this.priceStringAdapter.toJson(writer, value.priceString)
        writer.name("priceDisplay")
        this.priceStringAdapter.toJson(writer, value.priceDisplay)
        writer.endObject()
    }
}
