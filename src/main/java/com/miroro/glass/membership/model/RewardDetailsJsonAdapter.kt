/*
 * Converts RewardDetails to and from a JSON object whose only required key is displayText, using a
 * String adapter from the given Moshi instance.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RewardDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayText")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayText")

    /**
     * Unknown keys are skipped. An explicit null for displayText throws unexpectedNull
     * immediately, and a key that never appears throws missingProperty after the object closes.
     * For example, {"displayText":"Gold","x":1} yields RewardDetails("Gold").
     */
    override fun fromJson(reader: JsonReader): RewardDetails? {
        var displayText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i != -1) {
                if (i == 0 && (stringAdapter.fromJson(reader).also({ displayText = it }) == null)) {
                    throw Util.unexpectedNull("displayText", "displayText", reader)
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        if (displayText == null) {
            throw Util.missingProperty("displayText", "displayText", reader)
        }

        return RewardDetails(displayText!!)
    }


    /**
     * Emits exactly one key; a null value is rejected, so nullable use goes through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RewardDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayText")
        stringAdapter.toJson(writer, value_.displayText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardDetails)"
}
