/*
 * Reads and writes ErrorDetails as a JSON object with the keys description and info. fromJson
 * records in a bit mask which keys it saw. When both keys appeared it calls the constructor
 * directly; otherwise it calls a reflectively found, cached constructor that applies the defaults
 * for the missing keys. toJson writes both keys on every call.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ErrorDetails]. Keys missing from the input fall back to the
 * constructor defaults through the synthetic default constructor; a null `info`
 * is rejected.
 */
class ErrorDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDetails>() {
    /**
     * The position of each name is the index selectName returns: 0 for description and 1 for info.
     * Any other key returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "info")

    private val descriptionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val infoAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "info")

    @Volatile
    private var cachedConstructor: Constructor<ErrorDetails>? = null

    override fun fromJson(reader: JsonReader): ErrorDetails {
        var description: String? = null
        var info: String? = null

        // Every bit starts set, and reading the key at index n clears bit n. Each bit that is
        // still set tells the synthetic constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = descriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                // When unknown values are encountered skip them.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -0x4 has only the two low bits clear, so both keys were read. With only info in the
        // input, mask0 ends as -1 and 0x2.inv() = -3, so the reflective path runs and description
        // takes its default.
        return if (mask0 == -0x4) {
            ErrorDetails(description, info as String)
        } else {
            // The constructor is looked up once and kept in the volatile field. Concurrent first
            // calls may each look it up and store an equivalent constructor.
            val constructor = cachedConstructor ?: ErrorDetails::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // The trailing null fills the marker parameter.
            constructor.newInstance(
                description,
                info,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ErrorDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value.description)
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorDetails)"
}
