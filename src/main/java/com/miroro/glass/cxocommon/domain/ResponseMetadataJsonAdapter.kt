/*
 * Converts ResponseMetadata to and from a JSON object with two optional string keys, traceParent
 * and operationName. fromJson records in a bit mask which keys appeared. If either key is absent,
 * it builds the object through the reflective defaults constructor so the class's own defaults
 * fill the gap. toJson always writes both keys. The constructor lookup is cached in constructorRef
 * the first time an incomplete object is parsed.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ResponseMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ResponseMetadata>() {
    /**
     * Position here fixes what selectName returns: 0 is traceParent and 1 is operationName.
     */
    private final val options: JsonReader.Options = JsonReader.Options.of("traceParent", "operationName")
    private final val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "traceParent")
    @Volatile private var constructorRef: Constructor<ResponseMetadata>? = null
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ResponseMetadata")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ResponseMetadata {
        var traceParent: String? = null
        var operationName: String? = null
        // Each bit left set marks a parameter that takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    traceParent = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 on an explicit JSON null as well means a null is kept as null
                    // rather than replaced by the default.
                    mask0 = mask0 and 0x0000000000000001.inv().toInt()
                }
                1 -> {
                    operationName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000000000000002.inv().toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means bits 0 and 1 are both cleared, so both keys were seen. For example, if
        // only traceParent appears, mask0 is -2 and the else branch runs.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            ResponseMetadata(
                traceParent = traceParent,
                operationName = operationName,
            )
        }
        else {
            // Uses the synthetic defaults constructor so that missing values get their defaults
            val localConstructorRef = constructorRef
            val localConstructor = localConstructorRef ?: ResponseMetadata::class.java.getDeclaredConstructor(String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The Int is the mask telling the constructor which arguments to replace with
            // defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(traceParent, operationName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseMetadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("traceParent")
        nullableStringAdapter.toJson(writer, value_.traceParent)
        writer.name("operationName")
        nullableStringAdapter.toJson(writer, value_.operationName)
        writer.endObject()
    }
}
