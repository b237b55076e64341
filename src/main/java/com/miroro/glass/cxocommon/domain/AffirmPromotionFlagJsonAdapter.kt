/*
 * Maps AffirmPromotionFlag to and from a JSON object. type is required and must be non-null,
 * displayLabel is optional, and any other key is skipped.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxoenums.OrderStatus

class AffirmPromotionFlagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AffirmPromotionFlag>() {
    override fun toJson(writer: JsonWriter, value_: AffirmPromotionFlag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("displayLabel")
        displayLabelAdapter.toJson(writer, value_.displayLabel)
        writer.endObject()
    }

    /**
     * Index 0 is type and index 1 is displayLabel, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "displayLabel")

    private val typeAdapter: JsonAdapter<OrderStatus> = moshi.adapter(OrderStatus::class.java,
        emptySet(), "type")

    private val displayLabelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "displayLabel")

    /**
     * Example: {"type":null} fails at once through unexpectedNull. {"displayLabel":"x"} reads
     * fully and then fails with missingProperty for type. A valid type plus an extra key decodes
     * with the extra key dropped.
     */
    override fun fromJson(reader: JsonReader): AffirmPromotionFlag {
        var type: OrderStatus? = null
        var displayLabel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                1 -> {
                    displayLabel = displayLabelAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AffirmPromotionFlag(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            displayLabel = displayLabel)
    }

    /**
     * 41 is the exact length: 21 prefix characters, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AffirmPromotionFlag").append(')')
    }
}
