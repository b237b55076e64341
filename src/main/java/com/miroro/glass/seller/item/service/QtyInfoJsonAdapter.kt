/*
 * Maps QtyInfo to and from a JSON object with the keys "unit" and "amount", passing each value to
 * an adapter obtained from the Moshi instance given to the constructor. fromJson and toJson share
 * only the options table and the two delegate adapters, so one instance can serve repeated calls.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

class QtyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<QtyInfo>() {
    /**
     * selectName returns the index in this list, 0 for "unit" and 1 for "amount", which is what
     * the when branches in fromJson match on.
     */
    private val options = JsonReader.Options.of("unit", "amount")
    private val stringAdapter: JsonAdapter<String?> =moshi.adapter(String::class.java, emptySet(), "unit")
    private val longAdapter: JsonAdapter<Long?> =moshi.adapter(Long::class.javaObjectType, emptySet(), "amount")
    override fun toString(): String {
        return StringFormat.build(29, "GeneratedJsonAdapter(QtyInfo)")
    }


    override fun fromJson(reader: JsonReader): QtyInfo {
        reader.beginObject()
        var unit: String? = null
        var amount: Long? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped and absent keys leave their field null. A repeated key
            // keeps the last value read, so {"amount":5} yields QtyInfo(null, 5).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> unit = stringAdapter.fromJson(reader)
                1 -> amount = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return QtyInfo(unit, amount)
    }

    override fun toJson(writer: JsonWriter, value: QtyInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("amount")
        longAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
