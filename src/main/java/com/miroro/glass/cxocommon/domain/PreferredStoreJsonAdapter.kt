/*
 * Reads and writes PreferredStore as a JSON object with storeId and inferredStoreId, using one
 * shared String adapter for both. A key that is present must hold a non-null string. A missing key
 * falls back to the property's default, an empty string, through a bitmask passed to a constructor
 * found by reflection and cached after the first lookup.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PreferredStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PreferredStore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "inferredStoreId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "storeId")

    @Volatile
    private var constructorCache: Constructor<PreferredStore>? = null

    public override fun fromJson(reader: JsonReader): PreferredStore? {
        var result: PreferredStore? = null
        var mask = -1
        reader.beginObject()

        var storeId: String? = null
        var inferredStoreId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                // A JSON null is rejected here instead of taking the default; only an absent key
                // uses the default.
                storeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeId", "storeId", reader)
                mask = mask and 0xfffffffe.toInt()
            }
            1 -> {
                inferredStoreId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("inferredStoreId", "inferredStoreId", reader)
                mask = mask and 0xfffffffd.toInt()
            }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. Example: {"storeId":"12"} leaves the
        // mask at 0xfffffffe, so bit 1 makes inferredStoreId an empty string.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = PreferredStore(storeId!!, inferredStoreId!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = constructorCache ?: PreferredStore::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // storeId or inferredStoreId may be null here; the constructor ignores any argument
            // whose mask bit is set, and the final null fills the marker parameter.
            result = localConstructor.newInstance(storeId,
                inferredStoreId,
                mask,
                null)
        }
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: PreferredStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.name("inferredStoreId")
        stringAdapter.toJson(writer, value_.inferredStoreId)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the text built here.
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("PreferredStore").append(')') }
}
