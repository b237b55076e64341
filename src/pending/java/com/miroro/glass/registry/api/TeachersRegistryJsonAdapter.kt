package com.miroro.glass.registry.api

import B7.C_2
import B7.G_2
import B7.r_2
import B7.u_2
import D7.c_2
import text.StringFormat
import java.lang.reflect.Constructor

/**
 * teachersName and grade default to "" when absent but reject an explicit JSON null; schoolName
 * accepts both.
 */
class TeachersRegistryJsonAdapter(
        moshi: G_2
) : r_2<TeachersRegistry>() {
    val options: u_2.a_2 = u_2.a_2.a("teachersName", "schoolName",
            "grade")

    val stringAdapter: r_2<String> = moshi.c(String::class.java, emptySet(),
            "teachersName")

    val nullableStringAdapter: r_2<String?> =
        moshi.c(String::class.java, emptySet(), "schoolName")

    @Volatile
    var constructorRef: Constructor<TeachersRegistry>? = null

    override fun fromJson(reader: u_2): TeachersRegistry {
        var teachersName: String? = null
        var schoolName: String? = null
        var grade: String? = null

        // Bits 1, 2 and 4 mark teachersName, schoolName and grade as supplied; a missing key keeps
        // its bit set so the default is used.
        var mask = -1
        reader.b()
        while (reader.hasNext()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.x()
                    reader.skipValue()
                }
                0 -> {
                    // Null is checked before the bit is cleared, so a cleared bit always means a
                    // non-null value was stored.
                    teachersName = stringAdapter.fromJson(reader)
                    if (teachersName == null) {
                        throw c_2.l("teachersName", "teachersName", reader)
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
                        throw c_2.l("grade", "grade", reader)
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.m()
        // All three keys were present here, so the !! on the required fields cannot fail.
        return if (mask == 7.inv()) {
            TeachersRegistry(
                    teachersName!!,
                    schoolName,
                    grade!!
            )
        } else {
            val localConstructor: Constructor<TeachersRegistry>? = this.constructorRef
            val constructorFunction = localConstructor ?: TeachersRegistry::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, c_2.c).also {
                this.constructorRef = it
            }
            // Missing required fields are passed as null with their mask bit set, and the
            // constructor puts "" in their place; for example, with only grade present the mask is
            // -4.
            constructorFunction.newInstance(teachersName, schoolName, grade, mask, null)
        }
    }

    override fun toJson(writer: C_2, value: TeachersRegistry?) {
        // A null value is not written as JSON null; callers must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.o("teachersName")
        stringAdapter.toJson(writer, value.teachersName)
        writer.o("schoolName")
        nullableStringAdapter.toJson(writer, value.schoolName)
        writer.o("grade")
        stringAdapter.toJson(writer, value.grade)
        writer.n()
    }

    override fun toString(): String = StringFormat.build(38, "GeneratedJsonAdapter(TeachersRegistry)")
}
