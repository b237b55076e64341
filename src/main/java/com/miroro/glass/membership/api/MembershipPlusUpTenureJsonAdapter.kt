/*
 * Converts MembershipPlusUpTenure to and from a JSON object with one required name key, passing
 * the string to Moshi's adapter; fromJson skips any other keys.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipPlusUpTenureJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipPlusUpTenure>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * 44 is the exact length of the built string: 20 + 1 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(')
        append("MembershipPlusUpTenure").append(')')
    }

    override fun fromJson(reader: JsonReader): MembershipPlusUpTenure {

        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result throws here as it is read, whereas an absent key fails only
                    // after endObject.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so the whole object is consumed before a
        // missing name is reported.
        return MembershipPlusUpTenure(
            name = name ?: throw Util.missingProperty("name","name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipPlusUpTenure?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
