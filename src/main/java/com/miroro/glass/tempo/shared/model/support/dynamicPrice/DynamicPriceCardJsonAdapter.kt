package com.miroro.glass.tempo.shared.model.support.dynamicPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi adapter for DynamicPriceCard: the card's object is read past, as no field of it is kept.
 */
class DynamicPriceCardJsonAdapter : JsonAdapter<DynamicPriceCard>() {
    override fun fromJson(reader: JsonReader): DynamicPriceCard {
        reader.skipValue()
        return DynamicPriceCard()
    }

    override fun toJson(writer: JsonWriter, value: DynamicPriceCard?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DynamicPriceCard)"
}
