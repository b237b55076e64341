/*
 * Converts DroneCapacityIndicator to and from JSON with Moshi. fromJson matches each key to an
 * index in options, hands the value to a primitive double or boolean adapter, and skips keys it
 * does not know. The object is built only after endObject, once both values are known. toJson
 * always writes both keys, in a fixed order.
 */
package com.miroro.glass.cart.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class DroneCapacityIndicatorJsonAdapter(moshi: Moshi) :
    JsonAdapter<DroneCapacityIndicator>() {

    /**
     * The position of each name is the branch fromJson takes: 0 for occupiedCapacity, 1 for
     * overCapacity, so reordering the names breaks the when.
     */
    val options: JsonReader.Options = JsonReader.Options.of("occupiedCapacity", "overCapacity")

    val occupiedCapacityAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
        emptySet(), "occupiedCapacity")

    val overCapacityAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "overCapacity")

    override fun fromJson(reader: JsonReader): DroneCapacityIndicator {
        reader.beginObject()
        var occupiedCapacity: Double? = null
        var overCapacity: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here. If a key repeats, the last
                // value wins.
                0 -> occupiedCapacity = occupiedCapacityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupiedCapacity", "occupiedCapacity", reader)
                1 -> overCapacity = overCapacityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overCapacity", "overCapacity", reader)
            }
        }
        reader.endObject()

        // A key absent from the object throws missingProperty instead.
        return DroneCapacityIndicator(
            occupiedCapacity = occupiedCapacity ?: throw Util.missingProperty("occupiedCapacity", "occupiedCapacity", reader),
            overCapacity = overCapacity ?: throw Util.missingProperty("overCapacity", "overCapacity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DroneCapacityIndicator?) {
        if (value == null) {
            // Null is rejected, so a nullable field needs this adapter wrapped with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occupiedCapacity")
        occupiedCapacityAdapter.toJson(writer, value.occupiedCapacity)
        writer.name("overCapacity")
        overCapacityAdapter.toJson(writer, value.overCapacity)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(44, "GeneratedJsonAdapter(DroneCapacityIndicator)")
    }
}
