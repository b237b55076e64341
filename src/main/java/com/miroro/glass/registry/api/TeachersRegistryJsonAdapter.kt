/*
 * Converts TeachersRegistry to and from a JSON object with the keys teachersName, schoolName and
 * grade. fromJson rejects explicit nulls for the two non-null fields and tracks present keys in a
 * bitmask. When every key was seen it calls the constructor directly. Otherwise it calls the
 * reflective default-argument constructor cached in constructorRef, so absent keys get the class
 * defaults. toJson writes all three keys in a fixed order.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class TeachersRegistryJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TeachersRegistry>() {
    val options: JsonReader.Options = JsonReader.Options.of("teachersName", "schoolName",
            "grade")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teachersName")

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "schoolName")

    /**
     * This is a Volatile cache for the reflective constructor. A race on the first call only
     * repeats the lookup.
     */
    @Volatile
    var constructorRef: Constructor<TeachersRegistry>? = null

    override fun fromJson(reader: JsonReader): TeachersRegistry {
        var teachersName: String? = null
        var schoolName: String? = null
        var grade: String? = null

        // Bits 0, 1 and 2 map to teachersName, schoolName and grade. A bit left set makes the
        // constructor use that parameter's declared default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for teachersName or grade fails at once. An absent key just leaves
                // its bit set, so the empty-string default is used instead.
                0 -> {
                    teachersName = stringAdapter.fromJson(reader)
                    if (teachersName == null) {
                        throw Util.unexpectedNull("teachersName", "teachersName", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    schoolName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    grade = stringAdapter.fromJson(reader)
                    if (grade == null) {
                        throw Util.unexpectedNull("grade", "grade", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"teachersName":"A"} gives mask 1.inv() = -2 with bits 1 and 2 still set. The
        // reflective constructor then yields schoolName null and grade "".
        return if (mask == 7.inv()) {
            // All three bits cleared means both non-null fields were read and null-checked above,
            // which is what makes these assertions hold.
            TeachersRegistry(
                    teachersName!!,
                    schoolName,
                    grade!!
            )
        } else {
            val localConstructor: Constructor<TeachersRegistry>? = this.constructorRef
            val constructorFunction = localConstructor ?: TeachersRegistry::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Absent values are passed as null, and the constructor replaces each one whose mask
            // bit is set with its default.
            constructorFunction.newInstance(teachersName, schoolName, grade, mask, null)
        }
    }

    /**
     * Null values need nullSafe(). The writer's serializeNulls setting decides whether a null
     * schoolName is emitted.
     */
    override fun toJson(writer: JsonWriter, value: TeachersRegistry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teachersName")
        stringAdapter.toJson(writer, value.teachersName)
        writer.name("schoolName")
        nullableStringAdapter.toJson(writer, value.schoolName)
        writer.name("grade")
        stringAdapter.toJson(writer, value.grade)
        writer.endObject()
    }

    override fun toString(): String = StringFormat.build(38, "GeneratedJsonAdapter(TeachersRegistry)")
}
