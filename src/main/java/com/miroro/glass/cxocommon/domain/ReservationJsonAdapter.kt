/*
 * Converts Reservation to and from a JSON object of seven properties, using the same mask scheme
 * as RegularSlotJsonAdapter. Each listed key clears bit (1 shl its options index), and unlisted
 * keys are skipped. Only reservedSlot may be null in the JSON; a null for any other property
 * throws the exception built by Util.unexpectedNull. With all seven keys present the primary
 * constructor is called. Otherwise the cached synthetic defaults constructor fills the absent
 * properties with Reservation's declared defaults.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.JsonNullableWriter
import text.StringFormat
import java.lang.reflect.Constructor

public class ReservationJsonAdapter(moshi: Moshi) : JsonAdapter<Reservation>() {
    public override fun toString(): String = StringFormat.build(33, "GeneratedJsonAdapter(Reservation)")

    public override fun fromJson(reader: JsonReader): Reservation {
        // The false and 0 starting values never become property values. A read overwrites them,
        // and an unread one goes only to the defaults constructor, where its set bit selects the
        // declared default instead.
        var expired: Boolean? = false
        var reservedSlot: AvailableSlot? = null
        var amendCount: Int? = 0
        var expiryTime: String? = null
        var id: String? = null
        var isUnscheduled: Boolean? = false
        var isWeeklyReservation: Boolean? = false
        // A cleared bit marks a property read from the JSON; set bits are filled with defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    expired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expired", "expired", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    reservedSlot = reservedSlotAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    amendCount =
                        integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amendCount", "amendCount", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    expiryTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryTime", "expiryTime", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    isUnscheduled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isUnscheduled",
                            "isUnscheduled",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    isWeeklyReservation =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isWeeklyReservation",
                            "isWeeklyReservation",
                            reader
                        )
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0 to 6 cleared, meaning each of the seven keys was read. Example:
        // {"expired": true} leaves mask0 = -2, so the defaults constructor runs and every property
        // but expired takes its default. That constructor's parameter list uses primitive boolean
        // and int for Reservation's non-null Boolean and Int properties, followed by the int mask
        // and the marker.
        return if (mask0 == (-128)) Reservation(
            expired!!,
            reservedSlot,
            amendCount!!,
            expiryTime!!,
            id!!,
            isUnscheduled!!,
            isWeeklyReservation!!
        ) else @Suppress("DEPRECATION")
        (constructorCache ?: Reservation::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            AvailableSlot::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorCache = it }).newInstance(
            expired,
            reservedSlot,
            amendCount,
            expiryTime,
            id,
            isUnscheduled,
            isWeeklyReservation,
            mask0, null
        )
    }

    /**
     * Writes the seven properties in options order under the keys fromJson reads. isUnscheduled
     * goes through JsonNullableWriter.writeBooleanAndName, which is handed the next key,
     * "isWeeklyReservation", before the adapter call that writes that property's value.
     */
    public override fun toJson(writer: JsonWriter, value: Reservation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expired")
        booleanAdapter.toJson(writer, value.expired)
        writer.name("reservedSlot")
        reservedSlotAdapter.toJson(writer, value.reservedSlot)
        writer.name("amendCount")
        integerAdapter.toJson(writer, value.amendCount)
        writer.name("expiryTime")
        stringAdapter.toJson(writer, value.expiryTime)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("isUnscheduled")
        JsonNullableWriter.writeBooleanAndName(value.isUnscheduled, booleanAdapter, writer, "isWeeklyReservation")
        booleanAdapter.toJson(writer, value.isWeeklyReservation)
        writer.endObject()
    }

    /**
     * Key positions here are the branch numbers and bit numbers in fromJson and must stay in step
     * with them.
     */
    public val options: JsonReader.Options =
        JsonReader.Options.of(
            "expired",
            "reservedSlot",
            "amendCount",
            "expiryTime",
            "id",
            "isUnscheduled",
            "isWeeklyReservation"
        )

    /**
     * Adapter for primitive boolean, shared by expired, isUnscheduled and isWeeklyReservation.
     */
    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet<Annotation>(),
        "expired"
    )

    /**
     * Used for reservedSlot, the one property stored as-is when the JSON holds null.
     */
    public val reservedSlotAdapter: JsonAdapter<AvailableSlot?> = moshi.adapter(
        AvailableSlot::class.java,
        emptySet<Annotation>(),
        "reservedSlot"
    )

    /**
     * Primitive int adapter, used only for amendCount.
     */
    public val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "amendCount")

    /**
     * Shared by expiryTime and id, both of which reject null.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "expiryTime")

    @Volatile
    public var constructorCache: Constructor<Reservation>? = null
}
