/*
 * Converts CachedFile to and from JSON with Moshi. fromJson reads the four known keys in any
 * order, skips unknown keys, and records in a bit mask which defaulted parameters were present.
 * toJson writes all four fields in a fixed order. If a defaulted field is absent, the object is
 * built through Kotlin's default-value constructor, which is found by reflection once and then
 * cached.
 */
package com.miroro.glass.seller.common.file.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class CachedFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CachedFile>() {
    /**
     * The key order here fixes the indices that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filename", "lastSavedTime",
            "absolutePath", "data")

    /**
     * One nullable-string adapter serves filename, absolutePath and data.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "filename")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "lastSavedTime")

    @Volatile
    private var constructorRef: Constructor<CachedFile>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(CachedFile)") }

    override fun fromJson(reader: JsonReader): CachedFile? {
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var cacheMask = -1
        reader.beginObject()
        var filename: String? = null
        var lastSavedTime: Long? = null
        var absolutePath: String? = null
        var data: String? = null

        while (reader.hasNext()) {
            // An index of -1 means an unrecognised key, so both its name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> filename = stringAdapter.fromJson(reader)
                // An explicit JSON null for the non-nullable Long fails here, while an absent key
                // fails later with missingProperty.
                1 -> lastSavedTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastSavedTime", "lastSavedTime", reader)
                2 -> {
                    absolutePath = stringAdapter.fromJson(reader)
                    // Bit 2 matches absolutePath's parameter position, and clearing it records
                    // that the value came from JSON.
                    cacheMask = cacheMask and 0xfffffffb.toInt()
                }
                3 -> {
                    data = stringAdapter.fromJson(reader)
                    cacheMask = cacheMask and 0xfffffff7.toInt()
                }
            }
        }

        reader.endObject()
        // When both defaulted fields are present, only bits 2 and 3 are cleared. For example, if
        // only data is present the mask is 0xfffffff7, bit 2 stays set, and absolutePath gets its
        // null default.
        return if (cacheMask == 0xfffffff3.toInt()) {
            CachedFile(
                filename = filename,
                lastSavedTime = lastSavedTime ?: throw Util.missingProperty("lastSavedTime",
                        "lastSavedTime", reader),
                absolutePath = absolutePath,
                data = data
            )
        } else {
            // Uses the synthetic constructor that applies the default values.
            val localConstructor: Constructor<CachedFile>? = this.constructorRef
                    ?: CachedFile::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot, and the set bits in cacheMask choose which
            // arguments take their defaults.
            localConstructor!!.newInstance(
                filename,
                lastSavedTime ?: throw Util.missingProperty("lastSavedTime", "lastSavedTime",
                        reader),
                absolutePath,
                data,
                cacheMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CachedFile?) {
        // A null value is rejected, so callers must wrap the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
                "write nullable values.")
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value.filename)
        writer.name("lastSavedTime")
        longAdapter.toJson(writer, value.lastSavedTime)
        writer.name("absolutePath")
        stringAdapter.toJson(writer, value.absolutePath)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
