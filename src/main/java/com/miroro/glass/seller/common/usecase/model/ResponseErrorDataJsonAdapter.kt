/*
 * Converts ResponseErrorData to and from JSON objects with the keys status and errors, passing
 * each value to a Moshi adapter for nullable strings or for lists of ResponseError. While reading,
 * fromJson records in a bitmask which keys appeared, so that absent properties can take the data
 * class defaults through its synthetic default-argument constructor. Unknown keys are skipped.
 * toJson writes the two keys in a fixed order.
 */
package com.miroro.glass.seller.common.usecase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResponseErrorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "errors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val nullableListOfResponseErrorAdapter: JsonAdapter<List<ResponseError>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ResponseError::class.java), emptySet(),
        "errors")

    @Volatile
    private var cachedConstructor: Constructor<ResponseErrorData>? = null

    override fun fromJson(reader: JsonReader): ResponseErrorData {
        var status: String? = null
        var errors: List<ResponseError>? = null
        // Every bit starts set; clearing bit 0 records status and clearing bit 1 records errors.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    errors = nullableListOfResponseErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present leaves 0xfffffffc, so the plain constructor runs; only status present
        // leaves 0xfffffffe, and the default-argument path fills in errors.
        return if (mask0 == 0xfffffffc.toInt()) {
            ResponseErrorData(
                status = status,
                errors = errors
            )
        } else {
            // The reflected constructor takes the mask and a marker, and set bits select default
            // values; it is looked up at most once per adapter in normal use, and the volatile
            // field makes the cached value visible to other threads.
            val localConstructor: Constructor<ResponseErrorData>? = this.cachedConstructor
                ?: ResponseErrorData::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.cachedConstructor = it
                    }
            localConstructor!!.newInstance(
                status,
                errors,
                mask0,
                null
            )
        }
    }

    /**
     * Null is not written here; wrapping the adapter with nullSafe covers null values.
     */
    override fun toJson(writer: JsonWriter, value_: ResponseErrorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("errors")
        nullableListOfResponseErrorAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ResponseErrorData").append(')')
        }
}
