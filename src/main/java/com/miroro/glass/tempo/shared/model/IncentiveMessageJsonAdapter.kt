/*
 * Converts IncentiveMessage to and from a JSON object with one key, message, through a nullable
 * string adapter from Moshi. fromJson notes whether message appeared. If it did not, fromJson uses
 * the Kotlin constructor that takes a mask, looked up once by reflection and cached, so the
 * property gets its declared default.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * The type parameter is declared nullable, yet toJson still throws on null and fromJson's own
 * branches always return a constructed object.
 */
class IncentiveMessageJsonAdapter(moshi: Moshi) : JsonAdapter<IncentiveMessage?>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,  emptySet(), "message"
    )

    @Volatile
    private var cachedConstructor: Constructor<IncentiveMessage?>? = null
    override fun toJson(writer: JsonWriter, value_: IncentiveMessage?) {
        var value_ = value_
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer,value_.message)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): IncentiveMessage? {
        var reader = reader
        reader.beginObject()
        // -1 marks message as absent. Reading it, even as JSON null, clears bit 0 and leaves ~1.
        var localMask = -1

        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped along with their values.
                    reader.skipValue()
                }
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit means the property was present, so no default is needed
        return if (localMask == 1.inv()) {
            IncentiveMessage(message)
        } else {
            // Reached only when message was absent; the set bit 0 makes the constructor use the
            // default, null.
            var localConstructor: Constructor<IncentiveMessage?>? = cachedConstructor
            if (localConstructor == null) {
                localConstructor = IncentiveMessage::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = localConstructor
            }

            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                message,
                localMask,
                null
            )
        }

    }

    override fun toString(): String {
        return StringFormat.build(38, "GeneratedJsonAdapter(IncentiveMessage)")
    }

}
