/*
 * Reads and writes PrescriptionDetails as a JSON object with one isEligible key. fromJson rejects
 * a JSON null for that key. When the key is missing, fromJson calls the defaults constructor
 * through cached reflection with the mask bit still set, so the property's default applies.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PrescriptionDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriptionDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEligible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isEligible")

    @Volatile
    private var constructorCache: Constructor<PrescriptionDetails>? = null

    public override fun fromJson(reader: JsonReader): PrescriptionDetails? {
        var result: PrescriptionDetails? = null
        var mask = -1
        reader.beginObject()

        // Starts at false rather than null because the reflective constructor takes a primitive
        // boolean, and newInstance cannot pass null to it; when the key is absent this false is
        // ignored in favour of the default.
        var isEligible: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                isEligible = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isEligible", "isEligible", reader)
                mask = mask and 0xfffffffe.toInt()
            }
            }
        }
        reader.endObject()
        // Only bit 0 is used, so reading the key gives 0xfffffffe; without the key the mask stays
        // -1 and the reflective branch runs.
        if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = PrescriptionDetails(isEligible!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = constructorCache ?: PrescriptionDetails::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // The mask is -1 here, so bit 0 is set, and the trailing null fills the marker
            // parameter.
            result = localConstructor.newInstance(isEligible,
                mask,
                null)
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: PrescriptionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEligible")
        booleanAdapter.toJson(writer, value_.isEligible)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PrescriptionDetails").append(')') }
}
