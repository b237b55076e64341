/*
 * Converts ErrorLineItem objects to and from JSON objects with Moshi, using five required keys:
 * id, product, quantity, quantityLabel and quantityString. Delegate adapters for String, Product
 * and primitive double are fetched once from the Moshi instance at construction, and both fromJson
 * and toJson reuse them. fromJson accepts the keys in any order and skips unknown ones. It rejects
 * an explicit JSON null as soon as it is read, and once the object closes it rejects any key that
 * never appeared. toJson writes all five keys in a fixed order and refuses a null value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorLineItemJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorLineItem>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 in fromJson
     * must stay in the same order as these names.
     */
    private val options = JsonReader.Options.of(*arrayOf("id", "product", "quantity", "quantityLabel", "quantityString"))
    /**
     * One adapter serves id, quantityLabel and quantityString, since all three are non-null
     * strings.
     */
    private val stringAdapter: JsonAdapter<String>
    private val productAdapter: JsonAdapter<Product>
    private val doubleAdapter: JsonAdapter<Double>

    init {
        val emptySet: Set<Annotation> = emptySet()
        stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        productAdapter = moshi.adapter(Product::class.java, emptySet, "product")
        // The primitive double type is used rather than the boxed class, which matches the
        // non-null Double property.
        doubleAdapter = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet, "quantity")
    }

    /**
     * Returns a fully populated ErrorLineItem or throws, so it never returns null itself.
     */
    override fun fromJson(reader: JsonReader): ErrorLineItem? {
        var id: String? = null
        var product: Product? = null
        var quantity: Double? = null
        var quantityLabel: String? = null
        var quantityString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for a key outside options, and that key and its whole value are
            // skipped so extra keys do not stop parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats in the object, the later value overwrites the earlier one.
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here as an unexpected null,
                    // which is reported differently from the missing-key failure after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    product = productAdapter.fromJson(reader)
                    if (product == null) {
                        throw Util.unexpectedNull("product", "product", reader)
                    }
                }
                2 -> {
                    quantity = doubleAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                3 -> {
                    quantityLabel = stringAdapter.fromJson(reader)
                    if (quantityLabel == null) {
                        throw Util.unexpectedNull("quantityLabel", "quantityLabel", reader)
                    }
                }
                4 -> {
                    quantityString = stringAdapter.fromJson(reader)
                    if (quantityString == null) {
                        throw Util.unexpectedNull("quantityString", "quantityString", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so when several keys are absent only the first is
        // named, with id ahead of product and so on.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (product == null) {
            throw Util.missingProperty("product", "product", reader)
        } else if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        } else if (quantityLabel == null) {
            throw Util.missingProperty("quantityLabel", "quantityLabel", reader)
        } else if (quantityString != null) {
            return ErrorLineItem(id, product, quantity, quantityLabel, quantityString)
        } else {
            throw Util.missingProperty("quantityString", "quantityString", reader)
        }
    }

    /**
     * Keys are written in options order through the same delegates used for reading, so the output
     * parses back with fromJson.
     */
    override fun toJson(writer: JsonWriter, value: ErrorLineItem?) {
        if (value != null) {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, value.id)
            writer.name("product")
            productAdapter.toJson(writer, value.product)
            writer.name("quantity")
            doubleAdapter.toJson(writer, value.quantity)
            writer.name("quantityLabel")
            stringAdapter.toJson(writer, value.quantityLabel)
            writer.name("quantityString")
            stringAdapter.toJson(writer, value.quantityString)
            writer.endObject()
            return
        }
        // Only a null value reaches this line; a caller that must write null has to wrap the
        // adapter with nullSafe, as the message says.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // A capacity of 35 is the exact result length: 21 characters for "GeneratedJsonAdapter(",
        // 13 for "ErrorLineItem" and 1 for the closing parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ErrorLineItem")
        sb.append(')')
        return sb.toString()
    }
}
