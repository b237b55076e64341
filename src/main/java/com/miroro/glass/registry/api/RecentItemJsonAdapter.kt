/*
 * Moshi adapter between JSON objects and RecentItem that hands each of the two properties to the
 * adapter Moshi supplies for its type. Both properties are required. fromJson fails on an explicit
 * null as soon as it is read, and on an absent property after the object closes, so it only
 * returns a RecentItem with both parts present.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class RecentItemJsonAdapter(moshi: Moshi) : JsonAdapter<RecentItem>() {
    /**
     * selectName maps product to 0 and secondaryProduct to 1, and the branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "secondaryProduct")
    private val productAdapter: JsonAdapter<Product> = moshi.adapter(Product::class.java, emptySet(), "product")
    private val secondaryProductAdapter: JsonAdapter<SecondaryProduct> = moshi.adapter(SecondaryProduct::class.java, emptySet(), "secondaryProduct")
    
    override fun toString(): String {
            return "GeneratedJsonAdapter(RecentItem)"
        }

    override fun fromJson(reader: JsonReader): RecentItem {
        var localproduct: Product? = null
        var localsecondaryProduct: SecondaryProduct? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // A name outside the list is skipped together with its value, including any
                    // nested objects or arrays inside it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localproduct = this.productAdapter.fromJson(reader)
                    if (localproduct == null) {
                        throw unexpectedNull("product", "product", reader)
                    }
                }
                1 -> {
                    localsecondaryProduct = this.secondaryProductAdapter.fromJson(reader)
                    if (localsecondaryProduct == null) {
                        throw unexpectedNull("secondaryProduct", "secondaryProduct", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The missing checks come after endObject, so the whole input object is consumed before an
        // absent part is reported.
        return RecentItem(
                product = localproduct ?: throw missingProperty("product", "product", reader),
                secondaryProduct = localsecondaryProduct ?: throw missingProperty("secondaryProduct", "secondaryProduct", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, in the same order as the options list, although fromJson
        // accepts them in any order.
        writer.beginObject()
        writer.name("product")
        this.productAdapter.toJson(writer, value.product)
        writer.name("secondaryProduct")
        this.secondaryProductAdapter.toJson(writer, value.secondaryProduct)
        writer.endObject()
    }
}
