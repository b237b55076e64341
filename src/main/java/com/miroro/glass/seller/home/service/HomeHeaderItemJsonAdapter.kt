/*
 * Reads and writes HomeHeaderItem as a JSON object with one headerText key through Moshi's
 * streaming API, and hands the value to a nullable String adapter.
 */
package com.miroro.glass.seller.home.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This is auto-Generated class using MOSHI library <br></br>
 * for HomeHeaderItem, POJO class for seller center app home ui top header texts<br></br>
 */
internal class HomeHeaderItemJsonAdapter(moshi: Moshi) : JsonAdapter<HomeHeaderItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("headerText")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "headerText"
    )

    /**
     * No presence mask is needed: a missing key and an explicit JSON null both leave headerText
     * null, and the constructor is called directly with it.
     */
    override fun fromJson(reader: JsonReader): HomeHeaderItem? {
        var headerText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headerText = nullableStringAdapter.fromJson(reader)
                else -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value are skipped, and extra keys never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeHeaderItem(headerText)
    }

    override fun toJson(writer: JsonWriter?, value_: HomeHeaderItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
            )
        }
        writer!!.beginObject()
        writer.name("headerText")
        nullableStringAdapter.toJson(writer, value_.headerText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeHeaderItem)"
    }
}
