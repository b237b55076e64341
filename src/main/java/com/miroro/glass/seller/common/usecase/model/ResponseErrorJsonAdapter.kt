/*
 * Converts ResponseError to and from JSON objects with four string keys, passing every value to
 * one Moshi adapter for nullable strings. fromJson skips unknown keys and clears a bit in a mask
 * for each known key it reads. When all four keys are present, the normal constructor is used;
 * otherwise the synthetic default-argument constructor receives the mask so that missing fields
 * take their declared defaults. toJson writes the four keys in declaration order.
 */
package com.miroro.glass.seller.common.usecase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "code",
            "errorMessage", "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorCode")

    @Volatile
    private var cachedConstructor: Constructor<ResponseError>? = null

    override fun fromJson(reader: JsonReader): ResponseError {
        var errorCode: String? = null
        var code: String? = null
        var errorMessage: String? = null
        var description: String? = null
        // Bits 0 to 3 stand for errorCode, code, errorMessage and description, in that order; all
        // bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four keys present clears the low four bits, giving 0xfffffff0. Example: with only
        // errorCode and description present, the mask is 0xfffffff6, so bits 1 and 2 stay set and
        // code and errorMessage take their defaults.
        return if (mask0 == 0xfffffff0.toInt()) {
            ResponseError(
                errorCode = errorCode,
                code = code,
                errorMessage = errorMessage,
                description = description
            )
        } else {
            // The constructor signature is the four strings, the int mask and the marker type. It
            // is cached after the first lookup, and a concurrent race only repeats the same
            // lookup.
            val localConstructor: Constructor<ResponseError>? = this.cachedConstructor
                ?: ResponseError::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it
                    }
            // The trailing null fills the marker parameter, which only tells this synthetic
            // constructor apart from the normal one.
            localConstructor!!.newInstance(
                errorCode,
                code,
                errorMessage,
                description,
                mask0,
                null
            )
        }
    }

    /**
     * Non-null values are required, as in the ResponseErrorData adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ResponseError").append(')')
        }
}
