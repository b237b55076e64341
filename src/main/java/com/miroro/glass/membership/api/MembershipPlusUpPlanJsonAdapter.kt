/*
 * Converts MembershipPlusUpPlan to and from a JSON object with displayName and tenure keys, where
 * the tenure is a nested object decoded by the adapter Moshi supplies. Both fields are required:
 * fromJson throws for a null while reading and for a missing key once the object ends. toJson
 * writes both keys in declaration order.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipPlusUpPlanJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipPlusUpPlan>() {

    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "tenure")

    private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

    /**
     * Typed nullable so that fromJson can detect a null result and reject it.
     */
    private val tenureAdapter: JsonAdapter<MembershipPlusUpTenure?> = moshi.adapter(MembershipPlusUpTenure::class.java, emptySet(), "tenure")

    /**
     * 42 is the exact length of the built string: 20 + 1 + 20 + 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter").append('(')
        append("MembershipPlusUpPlan").append(')')
    }

    override fun fromJson(reader: JsonReader): MembershipPlusUpPlan {
        var displayName: String? = null
        var tenure: MembershipPlusUpTenure? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayName = displayNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName","displayName", reader)
                }
                1 -> {
                    tenure = tenureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenure", "tenure", reader)
                }
                -1 -> {
                    // selectName reports unknown keys as -1 without consuming them, so each is
                    // skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"displayName":"x"} the loop ends with tenure still null, and missingProperty names
        // tenure.
        return MembershipPlusUpPlan(
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            tenure = tenure ?: throw Util.missingProperty("tenure", "tenure", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MembershipPlusUpPlan?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value.displayName)
        writer.name("tenure")
        tenureAdapter.toJson(writer, value.tenure)
        writer.endObject()
    }
}
