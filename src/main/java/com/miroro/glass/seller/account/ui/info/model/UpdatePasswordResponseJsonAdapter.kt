/*
 * Converts between JSON objects and UpdatePasswordResponse. fromJson scans the names, hands the
 * updatePassword value to a nested adapter obtained from Moshi and skips every other name; toJson
 * writes that one field back. A null or absent updatePassword raises an exception instead of
 * producing a response.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

@Suppress("unused")
class UpdatePasswordResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePasswordResponse>() {
    /**
     * Index 0 matches updatePassword, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("updatePassword")

    private val nullableUpdatedPasswordAdapter: JsonAdapter<UpdatedPassword?> =
        moshi.adapter(UpdatedPassword::class.java, emptySet(), "updatePassword")

    override fun toString(): String {
        return StringFormat.build(44, "GeneratedJsonAdapter(UpdatePasswordResponse)")
    }

    override fun fromJson(reader: JsonReader): UpdatePasswordResponse? {
        var nullableUpdatedPasswordValue: UpdatedPassword? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated updatePassword key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = nullableUpdatedPasswordAdapter.fromJson(reader)
                    nullableUpdatedPasswordValue = result
                    // An explicit JSON null fails here with an error naming the property and the
                    // reader's path.
                    nullableUpdatedPasswordValue ?: throw Util.unexpectedNull(
                        "updatePassword",
                        "updatePassword",
                        reader
                    )
                }
            }
        }

        reader.endObject()
        // The value is null here only when the key never appeared, which is reported as a missing
        // property.
        return nullableUpdatedPasswordValue?.let {
            UpdatePasswordResponse(
                updatePassword = it
            )
        } ?: throw Util.missingProperty("updatePassword", "updatePassword", reader)
    }

    override fun toJson(writer: JsonWriter, value: UpdatePasswordResponse?) {
        // Null input is rejected here; wrapping this adapter with nullSafe handles null before
        // this method is called.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updatePassword")
        nullableUpdatedPasswordAdapter.toJson(writer, value.updatePassword)
        writer.endObject()
    }
}
