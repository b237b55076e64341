/*
 * Converts InstallmentTerm to and from JSON with Moshi, reading and writing all three string
 * properties through one String adapter. fromJson clears a mask bit for each key it sees. It
 * builds the object directly when every key was present, and otherwise calls the cached
 * default-argument constructor so missing keys become empty strings. toJson always writes
 * duration, total and installmentAmount in that order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InstallmentTermJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InstallmentTerm>() {

    @Volatile
    private var constructorRef: Constructor<InstallmentTerm>? = null

    /**
     * Positions 0 to 2 map to the when branches and to mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "total",
        "installmentAmount",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "duration",
    )

    override fun fromJson(reader: JsonReader): InstallmentTerm {
        var duration: String? = null
        var total: String? = null
        // Receives the value of the installmentAmount key (index 2).
        var amount: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws instead of using the default,
                    // so a null value never becomes an empty string. A repeated key keeps its last
                    // value.
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration",
                        "duration",
                        reader,
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader,
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "installmentAmount",
                        "installmentAmount",
                        reader,
                    )
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 means bits 1, 2 and 4 are all cleared, so every !! below has a value.
        if (mask == -8) {
            return InstallmentTerm(
                duration = duration!!,
                total = total!!,
                installmentAmount = amount!!
            )
        }

        val constructor =
            constructorRef ?: InstallmentTerm::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Example: {"duration":"3","total":"300"} gives mask -1 and ~1 and ~2 = -4, leaving bit 4
        // set. installmentAmount therefore defaults to an empty string and the null passed for it
        // is ignored. The last null fills the marker parameter.
        return constructor.newInstance(
            duration,
            total,
            amount,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: InstallmentTerm?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)

        writer.name("total")
        stringAdapter.toJson(writer, value.total)

        writer.name("installmentAmount")
        stringAdapter.toJson(writer, value.installmentAmount)

        writer.endObject()
    }

    override fun toString(): String =  "GeneratedJsonAdapter(InstallmentTerm)"
}
