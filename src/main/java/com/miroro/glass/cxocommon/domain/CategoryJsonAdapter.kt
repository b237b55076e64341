/*
 * Converts Category to and from a JSON object with Moshi, sharing one String adapter for both
 * keys. fromJson clears one mask bit per key found and calls the plain constructor only when both
 * keys arrived. Otherwise it calls the Kotlin default-arguments constructor, found by reflection
 * once and cached, so absent keys take Category's defaults. toJson always writes both keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * Lazily cached constructor handle; it is volatile so a handle stored by one thread is seen by
     * others.
     */
    @Volatile
    var constructorRef: Constructor<Category>? = null

    val options: JsonReader.Options = JsonReader.Options.of("categoryPath", "categoryPathId")

    /**
     * The name argument gives only the first key, but this one adapter serves both String
     * properties.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "categoryPath")

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var categoryPath: String? = null
        var categoryPathId: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null is rejected with an error instead of falling back to the default
                    // empty string.
                    categoryPath = (this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryPath", "categoryPath",
                            reader))
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    categoryPathId = (this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("categoryPathId", "categoryPathId",
                            reader))
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both properties were present in the JSON
        if (mask0 == -4) {
            // -4 is -1 with bits 0 and 1 cleared, so both locals were assigned non-null values.
            return Category(categoryPath = categoryPath!!, categoryPathId = categoryPathId!!)
        }
        // Missing properties take the constructor's default values
        val localConstructor = this.constructorRef
                ?: Category::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        // Example: JSON with only categoryPath gives mask0 = -2. Bit 1 is still set, so
        // categoryPathId takes its default empty string and the null local passed for it is
        // ignored.
        return localConstructor.newInstance(categoryPath, categoryPathId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryPath")
        this.stringAdapter.toJson(writer, value.categoryPath)
        writer.name("categoryPathId")
        this.stringAdapter.toJson(writer, value.categoryPathId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Category)"
    }
}
