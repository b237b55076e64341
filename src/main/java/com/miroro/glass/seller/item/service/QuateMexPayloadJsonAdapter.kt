/*
 * Converts QuateMexPayload to and from a JSON object whose only recognized key is "products". It
 * hands the list itself to an adapter that Moshi builds for List<Product>. Reading throws a JSON
 * data error when the key is absent or its value decodes to null, and it skips any other key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes QuateMexPayload, requiring a non-null "products" list.
 */
class QuateMexPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<QuateMexPayload>() {

    private val productsOptions = JsonReader.Options.of("products")
    private val productsAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet<Annotation>(), "products")

    override fun fromJson(reader: JsonReader): QuateMexPayload? {
        var products: List<Product>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "products" and -1 for any other key; for -1 both the name
            // and its value are skipped.
            val i = reader.selectName(productsOptions)
            when (i) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
            }
        }
        reader.endObject()
        // A missing key throws here only after the whole object has been read, and a repeated key
        // keeps its last value.
        products = products ?: throw Util.missingProperty("products", "products", reader)
        return QuateMexPayload(products)
    }

    override fun toJson(writer: JsonWriter, value_: QuateMexPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("products")
            productsAdapter.toJson(writer, value_.products)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(QuateMexPayload)"
    }
}
