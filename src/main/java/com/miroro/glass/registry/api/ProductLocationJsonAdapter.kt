/*
 * Converts ProductLocation to and from a JSON object with aisle and displayValue keys, passing the
 * aisle to the Aisle adapter from Moshi. Both values are optional, so fromJson needs no mask or
 * reflection. Absent keys leave nulls, unknown keys are skipped, and the constructor is called
 * directly.
 */
package com.miroro.glass.registry.api

import com.miroro.glass.cxocommon.domain.AisleInfo as Aisle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

class ProductLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("aisle", "displayValue")

    private val nullableAisleAdapter: JsonAdapter<Aisle?> =
        moshi.adapter(Aisle::class.java, emptySet(), "aisle")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayValue")

    /**
     * Returns a ProductLocation for every object read, even though the signature allows null. For
     * {} both fields are null.
     */
    override fun fromJson(reader: JsonReader): ProductLocation? {
        var aisle: Aisle? = null
        var displayValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> aisle = nullableAisleAdapter.fromJson(reader)
                1 -> displayValue = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductLocation(
            aisle,
            displayValue,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductLocation?) {
        // Throws on a null value instead of writing JSON null; wrapping the adapter with
        // nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aisle")
        nullableAisleAdapter.toJson(writer, value_.aisle)

        writer.name("displayValue")
        nullableStringAdapter.toJson(writer, value_.displayValue)
        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(37, "GeneratedJsonAdapter(ProductLocation)")
}
