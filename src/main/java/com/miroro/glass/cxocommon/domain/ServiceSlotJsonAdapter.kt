/*
 * Converts ServiceSlot objects to and from JSON with Moshi, reading all six properties as strings.
 * fromJson walks the object key by key and matches each key against options. It stores each value
 * in a local and clears that key's bit in a mask. Missing keys are allowed, but a JSON null is
 * not. After the object ends, the mask chooses between calling the constructor directly and
 * calling the reflective defaults constructor, whose lookup is cached in constructorRef. toJson
 * writes the same six keys back in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import text.StringFormat

class ServiceSlotJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceSlot>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson rely on
     * those positions 0 to 5; adding or reordering keys means changing both places.
     */
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<kotlin.String>("dayString", "expiryTimeISO", "id", "slotMetaData", "startTimeISO", "supportedTimeZone"))


    /**
     * One String adapter serves all six properties; "dayString" is only the property name Moshi
     * reports if it cannot supply an adapter.
     */
    val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(), "dayString")


    @Volatile
    var constructorRef: Constructor<ServiceSlot>? = null
    override fun toString(): kotlin.String {
        return StringFormat.build(33, "GeneratedJsonAdapter(ServiceSlot)")
    }

    @kotlin.Suppress("JoinDeclarationAndAssignment", "UncheckedCast", "RedundantNullableReturnType")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.ServiceSlot? {
        var dayString0: kotlin.String? = null
        var expiryTimeISO1: kotlin.String? = null
        var id2: kotlin.String? = null
        var slotMetaData3: kotlin.String? = null
        var startTimeISO4: kotlin.String? = null
        var supportedTimeZone5: kotlin.String? = null
        // Every bit starts set and reading key n clears bit n, so after the loop a set bit among
        // the low six marks a key the JSON never contained.
        var mask0: kotlin.Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is none of the six; both name and value are skipped so the reader
            // lands on the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dayString0 = this.stringAdapter.fromJson(reader)
                    // A JSON null is rejected here rather than treated like a missing key, so
                    // {"dayString": null} throws while an object without "dayString" passes this
                    // loop.
                    if (dayString0 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("dayString", "dayString", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    expiryTimeISO1 = this.stringAdapter.fromJson(reader)
                    if (expiryTimeISO1 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("expiryTimeISO", "expiryTimeISO", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    id2 = this.stringAdapter.fromJson(reader)
                    if (id2 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    slotMetaData3 = this.stringAdapter.fromJson(reader)
                    if (slotMetaData3 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("slotMetaData", "slotMetaData", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    startTimeISO4 = this.stringAdapter.fromJson(reader)
                    if (startTimeISO4 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("startTimeISO", "startTimeISO", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    supportedTimeZone5 = this.stringAdapter.fromJson(reader)
                    if (supportedTimeZone5 == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("supportedTimeZone", "supportedTimeZone", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
            }
        }
        reader.endObject()
        // When all six keys were read, bits 0 to 5 are cleared and -1 becomes 0xFFFFFFC0; each
        // branch has already thrown on null, so the !! below cannot fail.
        return if (mask0 == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            com.miroro.glass.cxocommon.domain.ServiceSlot(
                dayString = dayString0!!,
                expiryTimeISO = expiryTimeISO1!!,
                id = id2!!,
                slotMetaData = slotMetaData3!!,
                startTimeISO = startTimeISO4!!,
                supportedTimeZone = supportedTimeZone5!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, looked up once and cached
            val localConstructor: Constructor<ServiceSlot> = this.constructorRef ?:
            com.miroro.glass.cxocommon.domain.ServiceSlot::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.Int::class.javaPrimitiveType, com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask goes in unchanged: with only dayString and id read it is 0xFFFFFFFA, and
            // its set bits tell the constructor which parameters to replace with defaults,
            // ignoring the nulls passed for them; the final null fills the marker parameter.
            localConstructor.newInstance(dayString0, expiryTimeISO1, id2, slotMetaData3, startTimeISO4, supportedTimeZone5, mask0, null)
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: com.miroro.glass.cxocommon.domain.ServiceSlot?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, in the same order as options.
        writer.beginObject()
        writer.name("dayString")
        this.stringAdapter.toJson(writer, value_.dayString)
        writer.name("expiryTimeISO")
        this.stringAdapter.toJson(writer, value_.expiryTimeISO)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("slotMetaData")
        this.stringAdapter.toJson(writer, value_.slotMetaData)
        writer.name("startTimeISO")
        this.stringAdapter.toJson(writer, value_.startTimeISO)
        writer.name("supportedTimeZone")
        this.stringAdapter.toJson(writer, value_.supportedTimeZone)
        writer.endObject()
    }
}
