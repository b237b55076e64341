/*
 * Converts IngestionErrors to and from a JSON object whose only key, ingestionError, holds an
 * array handled by a List<IngestionError> adapter from moshi. fromJson records with one mask bit
 * whether the key appeared, and uses the reflective defaults constructor when it did not. toJson
 * always writes the key.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IngestionErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<IngestionErrors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ingestionError")

    /**
     * The parameterized type carries IngestionError as the element type, which a raw
     * List::class.java would not.
     */
    private val nullableListOfIngestionErrorAdapter: JsonAdapter<List<IngestionError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IngestionError::class.java), emptySet(),
            "ingestionError")

    @Volatile
    private var constructorRef: Constructor<IngestionErrors>? = null

    override fun fromJson(reader: JsonReader): IngestionErrors {
        var localMask = -1
        var ingestionError: List<IngestionError>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ingestionError = nullableListOfIngestionErrorAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 1 was cleared: the key appeared, so its value is passed directly, including
        // a null read from JSON null.
        return if (localMask == -2) {
            IngestionErrors(
                    ingestionError = ingestionError
            )
        } else {
            // Property was absent: the defaults constructor fills it in from the mask.
            val constructor = constructorRef ?:
                    IngestionErrors::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // With bit 1 still set, the constructor ignores the null argument and uses the
            // property's default.
            constructor.newInstance(ingestionError, localMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IngestionErrors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ingestionError")
        nullableListOfIngestionErrorAdapter.toJson(writer, value_.ingestionError)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IngestionErrors)"
}
