/*
 * Converts ServiceSlotReservation to and from JSON with Moshi, handing the nested reservedSlot to
 * whatever adapter the Moshi instance supplies for ServiceSlot. fromJson treats the two keys
 * differently. id has a default and is tracked by a mask bit, while reservedSlot has none and must
 * be present and non-null. The mask then picks the direct constructor or the cached defaults
 * constructor, and toJson writes both keys back.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import text.StringFormat

class ServiceSlotReservationJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceSlotReservation>() {
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<kotlin.String>("id", "reservedSlot"))


    val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(), "id")


    /**
     * Requested once here rather than per call; whatever adapter Moshi returns for ServiceSlot
     * parses and writes the nested value.
     */
    val reservedSlotAdapter: com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.ServiceSlot> = moshi.adapter<com.miroro.glass.cxocommon.domain.ServiceSlot>(com.miroro.glass.cxocommon.domain.ServiceSlot::class.java, kotlin.collections.emptySet(), "reservedSlot")


    @Volatile
    var constructorRef: Constructor<ServiceSlotReservation>? = null
    override fun toString(): kotlin.String {
        return StringFormat.build(44, "GeneratedJsonAdapter(ServiceSlotReservation)")
    }

    @kotlin.Suppress("JoinDeclarationAndAssignment", "UncheckedCast", "RedundantNullableReturnType")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.ServiceSlotReservation? {
        var id0: kotlin.String? = null
        var reservedSlot1: com.miroro.glass.cxocommon.domain.ServiceSlot? = null
        // Only bit 0, for id, is ever cleared; reservedSlot gets no bit because it has no default
        // to fall back on.
        var mask0: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id0 = this.stringAdapter.fromJson(reader)
                    if (id0 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    // No mask update here. An explicit null is caught right here with
                    // unexpectedNull, and a missing key is caught after the loop with
                    // missingProperty.
                    reservedSlot1 = this.reservedSlotAdapter.fromJson(reader)
                    if (reservedSlot1 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("reservedSlot", "reservedSlot", reader)
                    }
                }
            }
        }
        reader.endObject()
        // With id read, the mask is -1 with bit 0 cleared, which is 0xFFFFFFFE, so the data class
        // constructor runs directly.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            com.miroro.glass.cxocommon.domain.ServiceSlotReservation(
                id = id0!!,
                reservedSlot = reservedSlot1 ?: throw com.squareup.moshi.internal.Util.missingProperty("reservedSlot", "reservedSlot", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, looked up once and cached
            val localConstructor: Constructor<ServiceSlotReservation> = this.constructorRef ?:
            com.miroro.glass.cxocommon.domain.ServiceSlotReservation::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    com.miroro.glass.cxocommon.domain.ServiceSlot::class.java, kotlin.Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Reached only when id was absent: mask stays -1 with bit 0 set, so the constructor
            // fills in the default empty id; reservedSlot is still checked before the call.
            localConstructor.newInstance(id0,
                    reservedSlot1 ?: throw com.squareup.moshi.internal.Util.missingProperty("reservedSlot", "reservedSlot", reader),
                    mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.miroro.glass.cxocommon.domain.ServiceSlotReservation?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Both keys are always written, with reservedSlot delegated to reservedSlotAdapter.
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("reservedSlot")
        this.reservedSlotAdapter.toJson(writer, value_.reservedSlot)
        writer.endObject()
    }
}
