package com.miroro.glass.cxocommon.domain

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import D7.c_2
import text.StringFormat
import java.lang.reflect.Constructor

class DroneCapacityIndicatorJsonAdapter(moshi: G_2) :
    r_2<DroneCapacityIndicator>() {

    private val options: u_2.a_2 =
        u_2.a_2.a("occupiedCapacity", "overCapacity")

    private val stringAdapter: r_2<String?> =
        moshi.c(String::class.java, emptySet(), "occupiedCapacity")

    private val booleanAdapter: r_2<Boolean?> =
        moshi.c(Boolean::class.javaObjectType, emptySet(), "overCapacity")

    @Volatile
    private var constructorCache: Constructor<DroneCapacityIndicator>? = null

    /**
     * Missing keys keep their null start values here; only the mask records which keys were
     * actually read.
     */
    override fun fromJson(reader: u_2): DroneCapacityIndicator? {
        reader.b()
        var occupiedCapacity: String? = null
        var overCapacity: Boolean? = null
        // Each property read clears its bit; -4 means every property was present
        var mask = -1

        while (reader.hasNext()) {
            when (reader.v(options)) {
                0 -> {
                    occupiedCapacity = stringAdapter.fromJson(reader)
                    // Clears bit 0: -1 and -2 gives -2.
                    mask = mask and -2
                }
                1 -> {
                    overCapacity = booleanAdapter.fromJson(reader)
                    // Clears bit 1: -2 and -3 gives -4, or -1 and -3 gives -3 when only this key
                    // came.
                    mask = mask and -3
                }
                -1 -> {
                    reader.x()
                    reader.skipValue()
                }
            }
        }

        reader.m()

        return if (mask == -4) {
            DroneCapacityIndicator(occupiedCapacity, overCapacity)
        } else {
            // Missing properties fall back to the defaults through the synthetic constructor
            val localConstructor = constructorCache ?: run {
                val c = DroneCapacityIndicator::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    c_2.c
                )
                constructorCache = c
                c
            }

            // Passing the mask lets the constructor tell an absent property from one read as null;
            // the trailing null fills the constructor's last parameter.
            localConstructor.newInstance(occupiedCapacity, overCapacity, mask, null)
        }
    }

    override fun toJson(writer: C_2, value: DroneCapacityIndicator?) {
        // A null slot is rejected rather than written, so nullable callers must wrap this adapter.
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.b()

        writer.o("occupiedCapacity")
        stringAdapter.toJson(writer, value.occupiedCapacity)

        writer.o("overCapacity")
        booleanAdapter.toJson(writer, value.overCapacity)

        writer.n()
    }

    override fun toString(): String =
        StringFormat.build(44, "GeneratedJsonAdapter(DroneCapacityIndicator)")
}
