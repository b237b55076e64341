/*
 * Reads and writes TemplateData as a JSON object with three optional string keys. All three
 * properties are nullable and declare no defaults, so the adapter needs no presence mask or
 * reflective constructor: a missing key and an explicit null both give null. toJson writes every
 * key in declaration order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TemplateDataJsonAdapter(moshi: Moshi) : JsonAdapter<TemplateData?>() {
    private val options = JsonReader.Options.of("priceString", "imageUrl", "aprString")
    /**
     * A single String adapter is shared by all three properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceString")
    override fun fromJson(reader: JsonReader): TemplateData {
        reader.beginObject()
        var priceString: String? = null
        var imageUrl: String? = null
        var aprString: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so an explicit JSON null is stored as-is.
                0 -> priceString = stringAdapter.fromJson(reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                2 -> aprString = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appeared is still null at this point and goes straight into the
        // constructor.
        return TemplateData(priceString, imageUrl, aprString)
    }

    override fun toJson(writer: JsonWriter, value: TemplateData?) {
        // The adapter's type parameter is nullable, but a null value still throws here; wrap the
        // adapter with nullSafe() to write null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("priceString")
        stringAdapter.toJson(writer, value.priceString)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("aprString")
        stringAdapter.toJson(writer, value.aprString)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(TemplateData)"
    }
}
