/*
 * Converts MembershipSavings to and from a JSON object with optional moneySaved and
 * moneySavedValue keys. fromJson clears one mask bit for each key it reads. Only when both keys
 * were read does it call the primary constructor. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, found by reflection and cached in constructorRef, so unread
 * parameters take their declared defaults.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MembershipSavingsJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipSavings>() {

    private val options: JsonReader.Options = JsonReader.Options.of("moneySaved", "moneySavedValue")

    private val moneySavedAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "moneySaved")

    /**
     * Integer.class rather than int.class, matching the nullable Int? parameter and the boxed
     * Integer slot in the reflective constructor.
     */
    private val moneySavedValueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "moneySavedValue")

    @Volatile
    private var constructorRef: Constructor<MembershipSavings>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter").append('(')
        append("MembershipSavings").append(')')
    }

    override fun fromJson(reader: JsonReader): MembershipSavings {

        var moneySaved: String? = null
        var moneySavedValue: Int? = null

        // Bit 0 stands for moneySaved and bit 1 for moneySavedValue; a set bit means that
        // parameter still takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check, and the bit is cleared whatever the value, so a null
                    // that was read replaces the default, which is null anyway.
                    moneySaved = moneySavedAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    moneySavedValue = moneySavedValueAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4. For {"moneySaved":"x"} the mask ends at -2, so bit
        // 1 stays set and moneySavedValue takes its default.
        if (mask == -4) {
            return MembershipSavings(moneySaved, moneySavedValue)
        } else {
            val localConstructor: Constructor<MembershipSavings> = this.constructorRef ?:
                MembershipSavings::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                moneySaved,
                moneySavedValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MembershipSavings?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("moneySaved")
        moneySavedAdapter.toJson(writer, value.moneySaved)
        writer.name("moneySavedValue")
        moneySavedValueAdapter.toJson(writer, value.moneySavedValue)
        writer.endObject()
    }
}
