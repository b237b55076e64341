/*
 * Reads and writes LineItemAttributes.FlowerItemAttributes as a JSON object whose only key,
 * "deliveryDate", is a required string passed through Moshi's String adapter. A repeated key
 * overwrites the earlier value, and unknown keys are skipped. A null or missing date throws, and
 * toJson rejects a null value, so callers that need null output must wrap the adapter with
 * nullSafe().
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class LineItemAttributes_FlowerItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<LineItemAttributes.FlowerItemAttributes>() {
    val deliveryDateAdapter: JsonAdapter<String>
    val options: JsonReader.Options

    init {
        this.options = JsonReader.Options.of("deliveryDate")
        this.deliveryDateAdapter = moshi.adapter(String::class.java, emptySet(), "deliveryDate")
    }

    @Override

    override fun fromJson(reader: JsonReader): LineItemAttributes.FlowerItemAttributes {
        reader.beginObject()
        var deliveryDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    deliveryDate = deliveryDateAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, before the object ends, while an
                    // absent key is caught only after endObject by the missingProperty check.
                    if (deliveryDate == null) {
                        throw Util.unexpectedNull("deliveryDate", "deliveryDate", reader)
                    }
                }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
    }
        reader.endObject()
        if (deliveryDate == null) {
            throw Util.missingProperty("deliveryDate", "deliveryDate", reader)
        }
        return LineItemAttributes.FlowerItemAttributes(deliveryDate)
    }

    @Override
    override fun toJson(writer: JsonWriter, value: LineItemAttributes.FlowerItemAttributes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryDate")
        deliveryDateAdapter.toJson(writer, value.deliveryDate)
        writer.endObject()
    }

    @Override
    override fun toString(): String {
        return StringFormat.build(61, "GeneratedJsonAdapter(LineItemAttributes.FlowerItemAttributes)")
    }
}
