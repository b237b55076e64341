/*
 * Converts PharmacyOperatingHours to and from a JSON object through Moshi. fromJson reads the four
 * known keys into locals and clears one bit of mask0 per key seen, skipping any other keys. With
 * every key present it calls the normal constructor. Otherwise it uses the cached
 * default-arguments constructor, which applies defaults for the absent keys. toJson writes all
 * four names in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import cxo.fulfillment.FulfillmentDayOfWeek

class PharmacyOperatingHoursJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PharmacyOperatingHours>() {

    /**
     * The constructor is looked up by reflection on first need and kept here. Concurrent first
     * calls store the same result.
     */
    @Volatile
    private var constructorRef: Constructor<PharmacyOperatingHours>? = null

    private val options = JsonReader.Options.of(
        "day",
        "endTime",
        "startTime",
        "isClosed",
    )

    private val nullableFulfillmentDayOfWeekAdapter: JsonAdapter<FulfillmentDayOfWeek?> =
        moshi.adapter(FulfillmentDayOfWeek::class.java, emptySet(), "day")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "endTime")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClosed")

    override fun fromJson(reader: JsonReader): PharmacyOperatingHours {
        reader.beginObject()
        var day: FulfillmentDayOfWeek? = null
        var endTime: String? = null
        var startTime: String? = null
        // These initial values are ignored on the default-arguments path, because set mask bits
        // make the constructor use its own defaults.
        var isClosed: Boolean? = false
        // Bits 0 to 3 track day, endTime, startTime and isClosed, in options order.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    day = nullableFulfillmentDayOfWeekAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // All four properties are nullable, so an explicit null is stored and its bit
                    // is cleared. This means "isClosed": null yields null, not the default false.
                    isClosed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, so the reader stays
                    // aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every bit cleared means every property was read; otherwise the synthetic
        // default-arguments constructor fills in the missing ones.
        if (mask0 == -16) {
            return PharmacyOperatingHours(
                day = day,
                endTime = endTime,
                startTime = startTime,
                isClosed = isClosed,
            )
        }
        // Reached when a key is missing. For example, JSON with only day and isClosed leaves mask0
        // at -1 with bits 0 and 3 cleared, which is -10. Bits 1 and 2 stay set, so endTime and
        // startTime take their defaults.
        val localConstructor: Constructor<PharmacyOperatingHours> = this.constructorRef
            ?: PharmacyOperatingHours::class.java.getDeclaredConstructor(
                FulfillmentDayOfWeek::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask comes after the four properties, and null fills the marker parameter.
        return localConstructor.newInstance(day, endTime, startTime, isClosed, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyOperatingHours?) {
        // A null value throws here. The nullSafe wrapper is the way to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        nullableFulfillmentDayOfWeekAdapter.toJson(writer, value_.day)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("isClosed")
        nullableBooleanAdapter.toJson(writer, value_.isClosed)
        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of the appended text.
     */
    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(PharmacyOperatingHours)") }
    }
}
