/*
 * Converts ItemGroupDate to and from a JSON object with "startTimeISO" and "endTimeISO", using one
 * string adapter for both values. fromJson tracks in mask0 which keys appeared. It then calls the
 * constructor directly, or, if a key is absent, a defaults constructor found by reflection and
 * kept in cachedConstructor.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemGroupDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItemGroupDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "startTimeISO",
        "endTimeISO"
    )
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "startTimeISO"
    )

    override fun toString() = "GeneratedJsonAdapter(ItemGroupDate)"

    override fun fromJson(reader: JsonReader): ItemGroupDate {
        reader.beginObject()

        var startTimeISO: String? = null
        var endTimeISO: String? = null
        // Reading "startTimeISO" clears bit 0 and reading "endTimeISO" clears bit 1; a bit still
        // set makes the defaults constructor use that parameter's default.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null is accepted and still counts as present.
                    startTimeISO = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    endTimeISO = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()

        // -4 means both keys were seen; for {"endTimeISO":"x"} the mask is -3 and the reflective
        // path runs, but because both defaults are null the result matches what the direct call
        // would build.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            ItemGroupDate(
                startTimeISO,
                endTimeISO
            )
        } else {
            // Properties left out of the JSON are filled in by the synthetic defaults constructor
            val localConstructor = cachedConstructor ?: ItemGroupDate::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }
            localConstructor.newInstance(startTimeISO, endTimeISO, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ItemGroupDate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startTimeISO")
        stringAdapter.toJson(writer, value.startTimeISO)
        writer.name("endTimeISO")
        stringAdapter.toJson(writer, value.endTimeISO)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to the others; if two threads
     * race, each may do the lookup, which only repeats work.
     */
    @Volatile
    private var cachedConstructor: Constructor<ItemGroupDate>? = null
}
