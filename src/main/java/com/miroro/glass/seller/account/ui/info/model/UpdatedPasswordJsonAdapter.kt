/*
 * Converts UpdatedPassword to and from a JSON object with one "status" key. The property is
 * nullable, so fromJson needs no presence check: a missing key and an explicit JSON null both
 * leave status null. Any other key is skipped. toJson writes the "status" key whenever the value
 * itself is non-null.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import text.StringFormat

internal class UpdatedPasswordJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatedPassword>() {
    val options: JsonReader.Options = JsonReader.Options.of("status")
    val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")
    override fun fromJson(reader: JsonReader): UpdatedPassword {
        reader.beginObject()
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Nothing is null-checked here, so {"status": null} and {} give the same result.
                0 -> status = statusAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpdatedPassword(status)
    }

    override fun toJson(writer: JsonWriter, value_: UpdatedPassword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        // A null status is handed to the string adapter as is, with no substitute value.
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(37, "GeneratedJsonAdapter(UpdatedPassword)")
    }

}
