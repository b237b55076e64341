/*
 * Converts Saving to and from a JSON object whose only known key is percent, in the shape of a
 * Moshi-generated adapter. fromJson records in a bit mask whether percent appeared. When it did,
 * fromJson calls the primary constructor. Otherwise it calls the synthetic defaults constructor so
 * Kotlin's default for percent applies. toJson always writes the percent name, followed by the
 * value through the nullable Double adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SavingJsonAdapter(moshi: Moshi) : JsonAdapter<Saving>() {
    /**
     * Pre-encoded names let selectName return 0 for percent and -1 for any other key.
     */
    private val options = JsonReader.Options.of("percent")

    private val percentAdapter = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "percent"
    )

    @Volatile
    private var constructorCache: Constructor<Saving>? = null

    override fun fromJson(reader: JsonReader): Saving? {
        var percent: Double? = null

        // a set bit means the parameter falls back to its default value
        var constructorMask = 0b11111111111111111111111111111111.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here still clears bit 0, so an explicit null sets percent to null
                // rather than to its default; a repeated key keeps the last value read.
                0 -> {
                    percent = percentAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0b11111111111111111111111111111110.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"percent": 12.5} leaves the mask at ...1110 and takes this branch; {} or an
        // object with only unknown keys keeps every bit set and falls to the reflective path.
        if (constructorMask == 0b11111111111111111111111111111110.toInt()) {
            return Saving(
                percent = percent
            )
        } else {
            // The synthetic constructor takes the argument, the mask and a marker; percent is
            // passed as null there and replaced by its default because its mask bit is set.
            val constructor = constructorCache ?: Saving::class.java.getDeclaredConstructor(
                Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            return constructor.newInstance(
                percent, constructorMask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Saving?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percent")
        percentAdapter.toJson(writer, value_.percent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Saving)"
}
