/*
 * Converts DroneCapacityIndicator to and from a two-key JSON object with Moshi. fromJson reads the
 * object once, parses each known key with the shared string or boolean adapter, skips unknown
 * keys, and records which keys it saw in an int bitmask. If both keys were present it calls the
 * two-argument constructor. Otherwise it finds the Kotlin default-arguments constructor by
 * reflection, caches it, and passes it the mask. toJson always writes both keys in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import text.StringFormat
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DroneCapacityIndicatorJsonAdapter(moshi: Moshi) :
    JsonAdapter<DroneCapacityIndicator>() {

    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for
     * occupiedCapacity and 1 for overCapacity.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("occupiedCapacity", "overCapacity")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "occupiedCapacity")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "overCapacity")

    /**
     * This is filled lazily by the first object that is missing a key. It is volatile so that a
     * constructor found on one thread is visible to the others, and a race between threads only
     * repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<DroneCapacityIndicator>? = null

    override fun fromJson(reader: JsonReader): DroneCapacityIndicator? {
        reader.beginObject()
        var occupiedCapacity: String? = null
        var overCapacity: Boolean? = null
        // Each property read clears its bit; -4 means every property was present
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    occupiedCapacity = stringAdapter.fromJson(reader)
                    // This clears bit 0: -1 and -2 gives -2, and after the next key -2 and -3
                    // gives -4. With only overCapacity present the mask stays -3. An explicit JSON
                    // null still clears the bit, so the null is kept and is not replaced by a
                    // default.
                    mask = mask and -2
                }
                1 -> {
                    overCapacity = booleanAdapter.fromJson(reader)
                    mask = mask and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return if (mask == -4) {
            DroneCapacityIndicator(occupiedCapacity, overCapacity)
        } else {
            // Missing properties fall back to the defaults through the synthetic constructor
            val localConstructor = constructorCache ?: run {
                val c = DroneCapacityIndicator::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorCache = c
                c
            }

            localConstructor.newInstance(occupiedCapacity, overCapacity, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DroneCapacityIndicator?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()

        writer.name("occupiedCapacity")
        stringAdapter.toJson(writer, value.occupiedCapacity)

        writer.name("overCapacity")
        booleanAdapter.toJson(writer, value.overCapacity)

        writer.endObject()
    }

    override fun toString(): String =
        StringFormat.build(44, "GeneratedJsonAdapter(DroneCapacityIndicator)")
}
