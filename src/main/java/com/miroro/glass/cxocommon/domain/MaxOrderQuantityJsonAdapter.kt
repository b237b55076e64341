/*
 * Converts MaxOrderQuantity to and from a JSON object with the keys "pickup",
 * "unscheduledDelivery" and "delivery". All three are required, non-null ints, and unknown keys
 * are skipped. A JSON null fails while the key is being read, and an absent key fails when the
 * object is built, so fromJson either returns a complete object or throws.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaxOrderQuantityJsonAdapter(moshi: Moshi) : JsonAdapter<MaxOrderQuantity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pickup",
        "unscheduledDelivery",
        "delivery",
    )

    /**
     * A single non-null Int adapter reads and writes all three limits.
     */
    private val pickupAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "pickup",
    )

    public override fun fromJson(reader: JsonReader): MaxOrderQuantity {
        // These locals are nullable only to record presence; null after the loop means the key
        // never appeared.
        var pickup: Int? = null
        var unscheduledDelivery: Int? = null
        var delivery: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails immediately through unexpectedNull instead of
                    // leaving the field unset.
                    pickup = pickupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickup", "pickup", reader)
                }

                1 -> {
                    unscheduledDelivery = pickupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unscheduledDelivery", "unscheduledDelivery", reader)
                }

                2 -> {
                    delivery = pickupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delivery", "delivery", reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No defaults constructor is needed: the class declares no defaults, so any absent key
        // throws missingProperty. If a key repeats, the last value read wins.
        return MaxOrderQuantity(
            pickup = pickup ?: throw Util.missingProperty("pickup", "pickup", reader),
            unscheduledDelivery = unscheduledDelivery ?: throw Util.missingProperty("unscheduledDelivery", "unscheduledDelivery", reader),
            delivery = delivery ?: throw Util.missingProperty("delivery", "delivery", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: MaxOrderQuantity?) {
        if (value == null) {
            // Only a null root is rejected, because every property is a non-null Int.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pickup")
        pickupAdapter.toJson(writer, value.pickup)
        writer.name("unscheduledDelivery")
        pickupAdapter.toJson(writer, value.unscheduledDelivery)
        writer.name("delivery")
        pickupAdapter.toJson(writer, value.delivery)
        writer.endObject()
    }

    /**
     * The label names only the target type and is meant for debugging output.
     */
    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("MaxOrderQuantity").append(')')
    }
}
