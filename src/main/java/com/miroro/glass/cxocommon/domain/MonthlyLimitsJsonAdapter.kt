/*
 * Reads and writes MonthlyLimits as JSON with Moshi, sharing one nullable Double adapter between
 * both fields. fromJson clears a mask bit for each key present. When both keys were seen it uses
 * the primary constructor; otherwise it uses the synthetic defaults constructor, found by
 * reflection and cached in a volatile field.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MonthlyLimitsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonthlyLimits>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("amount", "availableToSpend")

    val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    @Volatile
    var constructor: Constructor<MonthlyLimits>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MonthlyLimits)"

    override fun fromJson(reader: JsonReader): MonthlyLimits {
        var amount: Double? = null
        var availableToSpend: Double? = null
        // Bit 0 (1) stands for amount and bit 1 (2) for availableToSpend; a bit that is still set
        // tells the defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is accepted here, because both properties are
                    // nullable.
                    amount = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    availableToSpend = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present.
        return if (mask0 == -4) {
            MonthlyLimits(
                amount = amount,
                availableToSpend = availableToSpend,
            )
        } else {
            // Example: {"amount": 5.0} leaves mask0 = -2, so bit 1 stays set and availableToSpend
            // takes its default of null.
            val constructor = this.constructor ?: MonthlyLimits::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructor = it }
            constructor.newInstance(
                amount,
                availableToSpend,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MonthlyLimits?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("availableToSpend")
        doubleAdapter.toJson(writer, value.availableToSpend)
        writer.endObject()
    }
}
