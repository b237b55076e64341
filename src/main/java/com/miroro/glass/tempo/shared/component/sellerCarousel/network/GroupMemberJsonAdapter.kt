/*
 * Converts GroupMember to and from JSON, using one String adapter for the four text properties and
 * a boxed Int adapter for slaDate. Reading matches each key by its index in options and skips
 * unknown keys. It builds the object from whatever it found, and absent properties stay null,
 * which equals their defaults.
 */
package com.miroro.glass.tempo.shared.component.sellerCarousel.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GroupMemberJsonAdapter(moshi: Moshi) : JsonAdapter<GroupMember>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "text", "slaText", "slaDate", "slaDateISO")

    /**
     * Reused for key, text, slaText and slaDateISO, although it is requested under the name key
     * only.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "key")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; a JSON number
     * that is not an exact Int makes reading fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "slaDate")

    override fun fromJson(reader: JsonReader): GroupMember {
        var key: String? = null
        var text: String? = null
        var slaText: String? = null
        var slaDate: Int? = null
        var slaDateISO: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> slaText = nullableStringAdapter.fromJson(reader)
                3 -> slaDate = nullableIntAdapter.fromJson(reader)
                4 -> slaDateISO = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return GroupMember(
            key = key,
            text = text,
            slaText = slaText,
            slaDate = slaDate,
            slaDateISO = slaDateISO,
        )
    }

    /**
     * A null GroupMember throws. slaDate is written as a JSON number and the other four as
     * strings, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: GroupMember?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("slaText")
        nullableStringAdapter.toJson(writer, value.slaText)
        writer.name("slaDate")
        nullableIntAdapter.toJson(writer, value.slaDate)
        writer.name("slaDateISO")
        nullableStringAdapter.toJson(writer, value.slaDateISO)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GroupMember)"
}
