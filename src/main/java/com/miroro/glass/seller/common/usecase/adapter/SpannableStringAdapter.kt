/*
 * Moshi adapter that reads a JSON string or null into a SpannableString with no spans, and writes
 * one back as its plain text, so any spans are lost.
 */
package com.miroro.glass.seller.common.usecase.adapter

import android.text.SpannableString
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class SpannableStringAdapter : JsonAdapter<SpannableString>() {
    @FromJson
    override fun fromJson(jsonReader: JsonReader): SpannableString? {
        // A JSON null is consumed before returning null, so the reader moves past that token.
        if (jsonReader.peek() == JsonReader.Token.NULL) {
            jsonReader.nextNull<Any>()
            return null
        }
        return jsonReader.nextString()
                ?.let { SpannableString(it) }
    }

    @ToJson
    override fun toJson(jsonWriter: JsonWriter, value_: SpannableString?) {
        // A null value is passed on as null, which the writer emits as a JSON null.
        jsonWriter.value(value_?.toString())
    }
}
