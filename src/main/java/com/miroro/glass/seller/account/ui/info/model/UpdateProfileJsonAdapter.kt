/*
 * Reads the two optional string fields of UpdateProfile and records in a bitmask which ones
 * appeared. When both appeared it builds the object with the plain constructor; otherwise it uses
 * the Kotlin defaults constructor found by reflection, so absent fields take their declared
 * defaults. toJson writes both names, with null where a field is null.
 */
package com.miroro.glass.seller.account.ui.info.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

@Suppress("unused")
class UpdateProfileJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfile>() {
    /**
     * selectName returns 0 for profilePictureURL, 1 for status and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profilePictureURL", "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "profilePictureURL")

    // Cached defaults constructor, looked up once on first use
    @Volatile
    private var constructorRef: Constructor<UpdateProfile>? = null

    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(UpdateProfile)")
    }

    override fun fromJson(reader: JsonReader): UpdateProfile {
        var profilePictureURL: String? = null
        var status: String? = null
        reader.beginObject()
        // Starts with every bit set; each field seen clears its own bit, and a bit still set tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profilePictureURL = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present and clears the bit, leaving
                    // the value null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means every property was present, so no defaults are needed
        val _result = if (mask0 == 0xfffffffc.toInt()) {
            UpdateProfile(
                profilePictureURL = profilePictureURL,
                status = status
            )
        } else {
            // Example: input with only status leaves mask0 as -1 with bit 1 cleared, which is
            // 0xfffffffd; bit 0 stays set, so profilePictureURL takes its default. The trailing
            // null fills the constructor-marker slot.
            val cstr = this.constructorRef ?: UpdateProfile::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            cstr.newInstance(profilePictureURL, status, mask0, null)
        }
        return _result
    }

    override fun toJson(writer: JsonWriter, value: UpdateProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profilePictureURL")
        nullableStringAdapter.toJson(writer, value.profilePictureURL)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
