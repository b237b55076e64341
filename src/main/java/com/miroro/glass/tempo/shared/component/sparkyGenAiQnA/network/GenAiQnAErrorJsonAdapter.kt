/*
 * Reads and writes GenAiQnAError as a JSON object with the string keys code and message, both
 * handled by one shared String adapter. fromJson follows the same pattern as the question-list
 * adapter. A bitmask tracks which keys were seen, and it chooses between the plain constructor and
 * a cached reflective one.
 */
package com.miroro.glass.tempo.shared.component.sparkyGenAiQnA.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class GenAiQnAErrorJsonAdapter(moshi: Moshi) : JsonAdapter<GenAiQnAError>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "message")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    @Volatile
    private var constructorCache: Constructor<GenAiQnAError>? = null
    override fun toString(): String = "GeneratedJsonAdapter(${"GenAiQnAError"})"
    override fun fromJson(reader: JsonReader): GenAiQnAError {
        var message: String? = null
        reader.beginObject()
        var code: String? = null
        // Starts at -1. Reading code clears bit 0 and reading message clears bit 1. A key given as
        // JSON null still clears its bit and stores null.
        var _set_: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xfffffffe.toInt()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    _set_ = _set_ and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present: call the primary constructor, otherwise the defaults constructor
        return if (_set_ == 0xfffffffc.toInt()) {
            GenAiQnAError(code = code, message = message)
        } else {
            // Example: if only code is present, the mask is left at 0xfffffffe. Because bit 1 is
            // still set, this constructor uses the declared default null for message.
            val localConstructor: Constructor<GenAiQnAError>? = constructorCache
            ?: GenAiQnAError::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            localConstructor!!.newInstance(code, message, _set_, null)
        }
    }

    /**
     * Throws on a null value instead of writing null. Whether null fields are emitted depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GenAiQnAError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
