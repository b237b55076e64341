/*
 * Converts EntryPoint to and from a JSON object with the single key "entryPointName" and hands the
 * enum value to an adapter obtained from Moshi. fromJson records in a bit mask whether that key
 * appeared. If it did, the plain constructor runs; if not, a cached reflective constructor lets
 * the Kotlin default fill the field. toJson writes the key on every call, even when its value is
 * null.
 */
package com.miroro.glass.membership.model.signup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import enums.EntryPointName
import java.lang.reflect.Constructor

internal class EntryPointJsonAdapter(moshi: Moshi) : JsonAdapter<EntryPoint>() {
    /**
     * selectName returns 0 when the key matches this name and -1 for any other name, which is
     * skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entryPointName")

    private val nullableEntryPointNameAdapter: JsonAdapter<EntryPointName?> =
            moshi.adapter<EntryPointName?>(EntryPointName::class.java, emptySet(), "entryPointName")

    @Volatile
    private var constructorRef: Constructor<EntryPoint>? = null

    override fun toString(): String = buildString(32) {
                append("GeneratedJsonAdapter(").append("EntryPoint").append(')')
            }

    override fun fromJson(reader: JsonReader): EntryPoint {
        var entryPointName: EntryPointName? = null
        // Starts with every bit set. Clearing bit 0 records that the key was read, even when its
        // JSON value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entryPointName = nullableEntryPointNameAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when the key is present the mask is -2, which equals 0x1.inv(), so the plain
        // constructor receives whatever was read, null included.
        return if (mask0 == 0x1.inv()) {
            EntryPoint(
                    entryPointName = entryPointName
            )
        } else {
            // entryPointName was absent: use the synthetic constructor so its default applies
            val localConstructor: Constructor<EntryPoint> = this.constructorRef ?: EntryPoint::class.java.getDeclaredConstructor(
                    EntryPointName::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // A mask still at -1 has bit 0 set, which tells the synthetic constructor to use the
            // default for the first parameter and so gives UNKNOWN. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                    entryPointName,
                    mask0 and 0.inv(),
                    null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EntryPoint?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entryPointName")
        nullableEntryPointNameAdapter.toJson(writer, value.entryPointName)
        writer.endObject()
    }
}
