/*
 * Reads and writes ReturnPolicy as a JSON object with one optional returnable key, skipping
 * unknown keys. A mask bit records whether the key appeared. If it did, the plain constructor
 * runs; if not, a cached reflective constructor that applies defaults fills returnable.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class ReturnPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnPolicy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("returnable")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet<Annotation>(), "returnable")

    @Volatile
    private var constructorCache: Constructor<ReturnPolicy>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReturnPolicy)"

    override fun fromJson(reader: JsonReader): ReturnPolicy {
        var returnable: Boolean? = null
        // All bits start set, and bit 0 is cleared once returnable is read, even when its value is
        // JSON null.
        var mask_ = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    returnable = booleanAdapter.fromJson(reader)
                    mask_ = mask_ and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means returnable was read. An empty object {} leaves mask_ at -1 and takes
        // the reflective path, so returnable gets its default of null.
        if (mask_ == 0xfffffffe.toInt()) {
            return ReturnPolicy(returnable = returnable)
        } else {
            val localConstructor: Constructor<ReturnPolicy>? = constructorCache
            val constructor: Constructor<ReturnPolicy> = localConstructor ?: ReturnPolicy::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            return constructor.newInstance(returnable, mask_, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReturnPolicy?) {
        // A null input is refused rather than written as JSON null; callers wrap the adapter with
        // nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("returnable")
        booleanAdapter.toJson(writer, value_.returnable)
        writer.endObject()
    }
}
