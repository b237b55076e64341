/*
 * Converts Next to and from JSON with Moshi. Every field is nullable and has no default, so
 * fromJson needs no presence mask. A missing key and a JSON null both leave a field null, and the
 * primary constructor is always used. toJson writes the four keys in a fixed order and passes each
 * field to its nullable adapter.
 */
package com.miroro.glass.ugc.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NextJsonAdapter(moshi: Moshi) : JsonAdapter<Next>() {

    private val options: JsonReader.Options = JsonReader.Options.of("num", "url", "active", "gap")

    private val numAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "num")
    private val urlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Also used for gap, since both fields are nullable Booleans.
     */
    private val activeAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

    override fun fromJson(reader: JsonReader): Next {
        var num: Int? = null
        var url: String? = null
        var active: Boolean? = null
        var gap: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options: 0 num, 1 url, 2 active, 3 gap; -1
            // for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped together with their values.
                    reader.skipValue()
                }
                0 -> num = numAdapter.fromJson(reader)
                1 -> url = urlAdapter.fromJson(reader)
                2 -> active = activeAdapter.fromJson(reader)
                3 -> gap = activeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Next(num=num, url=url, active=active, gap=gap)
        }

    override fun toJson(writer: JsonWriter, value_: Next?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("num")
        numAdapter.toJson(writer, value_.num)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.name("active")
        activeAdapter.toJson(writer, value_.active)
        writer.name("gap")
        activeAdapter.toJson(writer, value_.gap)
        writer.endObject()
        }

    override fun toString(): String {
        // The capacity of 26 is 21 + 4 + 1 characters of the resulting text.
        val stringBuilder: StringBuilder = StringBuilder(26)
        stringBuilder.append("GeneratedJsonAdapter(").append("Next").append(')')
        return stringBuilder.toString()
        }

    }
