/*
 * Reads and writes the JSON wrapper object whose one key is "updateProfile", and hands the nested
 * value to a Moshi adapter for UpdateProfile. fromJson walks the object's keys and skips any key
 * it does not know. It fails if "updateProfile" is absent or is JSON null, because the property
 * has no default. toJson writes the same single key back.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

internal class UpdateProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfileResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of("updateProfile")
    val updateProfileAdapter: JsonAdapter<UpdateProfile> = moshi.adapter(UpdateProfile::class.java, emptySet(), "updateProfile")
    override fun fromJson(reader: JsonReader): UpdateProfileResponse {
        reader.beginObject()
        var updateProfile: UpdateProfile? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options (0 for "updateProfile") or -1 for any
            // other name, so unknown keys and their values are skipped and not rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    updateProfile = updateProfileAdapter.fromJson(reader)
                    if (updateProfile == null) {
                        throw Util.unexpectedNull("updateProfile",
                                "updateProfile",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // If the key never appeared, updateProfile is still null after the loop, so a
        // missing-property error is raised instead of building the response.
        if (updateProfile == null) {
            throw Util.missingProperty("updateProfile", "updateProfile",
                    reader)
        }
        return UpdateProfileResponse(updateProfile)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateProfile")
        updateProfileAdapter.toJson(writer, value_.updateProfile)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(43, "GeneratedJsonAdapter(UpdateProfileResponse)")
    }

}
