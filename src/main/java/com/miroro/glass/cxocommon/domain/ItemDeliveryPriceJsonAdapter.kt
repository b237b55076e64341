/*
 * Reads and writes ItemDeliveryPrice as a JSON object with the keys "displayValue",
 * "i18nDisplayValue" and "value", passing each value to a Moshi adapter fetched once per adapter
 * instance. fromJson collects fields into nullable locals and skips unknown keys. It builds the
 * object only after the whole JSON object is read, so the required fields are checked together at
 * the end. toJson writes all three keys in a fixed order and rejects a null value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fulfillment.DeliveryPriceType

class ItemDeliveryPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemDeliveryPrice>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayValue",
        "i18nDisplayValue",
        "value"
    )
    private val displayValueAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "displayValue"
    )
    private val i18nDisplayValueAdapter = moshi.adapter<DeliveryPriceType>(
        DeliveryPriceType::class.java,
        emptySet(),
        "i18nDisplayValue"
    )
    private val valueAdapter = moshi.adapter<Double>(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "value"
    )

    override fun toString() = "GeneratedJsonAdapter(ItemDeliveryPrice)"

    override fun fromJson(reader: JsonReader): ItemDeliveryPrice {
        reader.beginObject()

        var displayValue: String? = null
        var i18nDisplayValue: DeliveryPriceType? = null
        var value: Double? = null

        // If a key appears twice, the last value wins, because each branch simply overwrites its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here with unexpectedNull, while an absent key is
                    // caught only after the loop with missingProperty.
                    displayValue = displayValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayValue",
                            "displayValue",
                            reader
                        )
                }
                // Unlike the other two fields, a null or missing i18nDisplayValue is allowed and
                // passes through as null.
                1 -> i18nDisplayValue = i18nDisplayValueAdapter.fromJson(reader)
                2 -> {
                    value = valueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()

        // Every constructor parameter is passed here, so no defaults constructor is involved; a
        // body like {"displayValue":"Free"} fails on the missing "value".
        return ItemDeliveryPrice(
            displayValue ?: throw Util.missingProperty(
                "displayValue",
                "displayValue",
                reader
            ),
            i18nDisplayValue,
            value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemDeliveryPrice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayValue")
        displayValueAdapter.toJson(writer, value.displayValue)
        writer.name("i18nDisplayValue")
        i18nDisplayValueAdapter.toJson(writer, value.i18nDisplayValue)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
