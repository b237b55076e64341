/*
 * Converts SubscriptionThresholdPriceInfo to and from JSON with Moshi, using one ThresholdPrice
 * adapter for both keys. fromJson accepts keys in any order and skips unknown ones. It fails in
 * two separate ways: an explicit JSON null for lower or upper throws immediately, and a key that
 * never appears throws after the object closes. There is no bitmask or reflective constructor
 * because both fields are required and have no defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionThresholdPriceInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubscriptionThresholdPriceInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lower", "upper")

    /**
     * One adapter serves both keys because lower and upper share the ThresholdPrice type.
     */
    private val thresholdPriceAdapter: JsonAdapter<ThresholdPrice> =
            moshi.adapter(ThresholdPrice::class.java, emptySet(), "lower")

    override fun fromJson(reader: JsonReader): SubscriptionThresholdPriceInfo {
        var lower: ThresholdPrice? = null
        var upper: ThresholdPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                }
                0 -> {
                    lower = thresholdPriceAdapter.fromJson(reader)
                    // An explicit "lower": null fails here with unexpectedNull, which is reported
                    // separately from a missing key.
                    if (lower == null) {
                        throw Util.unexpectedNull("lower", "lower", reader)
                    }
                }
                1 -> {
                    upper = thresholdPriceAdapter.fromJson(reader)
                    if (upper == null) {
                        throw Util.unexpectedNull("upper", "upper", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The locals can still be null after the loop. For example, {"lower": {...}} alone arrives
        // here with upper null and throws missingProperty for upper.
        return SubscriptionThresholdPriceInfo(
                lower = lower ?: throw Util.missingProperty("lower",
                        "lower", reader),
                upper = upper ?: throw Util.missingProperty("upper",
                        "upper", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionThresholdPriceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("lower")
        thresholdPriceAdapter.toJson(writer, value_.lower)
        writer.name("upper")
        thresholdPriceAdapter.toJson(writer, value_.upper)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("SubscriptionThresholdPriceInfo").append(')') }
}
