/*
 * Reads and writes AddOnServiceError as a JSON object with code, upstreamErrorCode and errorMsg,
 * using the same mask scheme as the AddOnServiceData adapter. Each property that is read clears
 * one bit. When any property is missing, the instance is built through the class's synthetic
 * defaults constructor, which is looked up by reflection once and then cached.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.`internal`.Util.unexpectedNull
import fulfillment.AddOnServiceErrorCode
import java.lang.reflect.Constructor

class AddOnServiceErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddOnServiceError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "upstreamErrorCode",
        "errorMsg")

    private val codeAdapter: JsonAdapter<AddOnServiceErrorCode> = moshi.adapter(AddOnServiceErrorCode::class.java, emptySet(), "code")

    /**
     * One adapter serves both String properties; a JSON null in either one throws instead of
     * falling back to the default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "upstreamErrorCode")

    @Volatile
    private var constructorRef: Constructor<AddOnServiceError>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddOnServiceError)"

    override fun fromJson(reader: JsonReader): AddOnServiceError {
        var code: AddOnServiceErrorCode? = null
        var upstreamErrorCode: String? = null
        var errorMsg: String? = null
        // Bits 0x1, 0x2 and 0x4 track code, upstreamErrorCode and errorMsg, in constructor order.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = codeAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    upstreamErrorCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("upstreamErrorCode", "upstreamErrorCode", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    errorMsg = stringAdapter.fromJson(reader) ?: throw unexpectedNull("errorMsg", "errorMsg", reader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // All three fields were read, so the primary constructor can be used
        return if (mask == 0x7.inv()) {
            @Suppress("UNCHECKED_CAST")
            AddOnServiceError(code = code!!, upstreamErrorCode = upstreamErrorCode!!, errorMsg = errorMsg!!)
        } else {
            // Looks up the constructor taking code, two Strings, the int mask and the marker; the
            // lookup runs only while constructorRef is still unset.
            val localConstructor = constructorRef ?: AddOnServiceError::class.java.getDeclaredConstructor(AddOnServiceErrorCode::class.java, String::class.java, String::class.java, Integer.TYPE, DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Properties that were not read are passed as null, and their still-set bits make the
            // constructor use the defaults in their place.
            localConstructor.newInstance(code, upstreamErrorCode, errorMsg, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddOnServiceError?) {
        // A null instance throws here; nullable positions need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("upstreamErrorCode")
        stringAdapter.toJson(writer, value_.upstreamErrorCode)
        writer.name("errorMsg")
        stringAdapter.toJson(writer, value_.errorMsg)
        writer.endObject()
    }
}
