/*
 * Reads and writes HeaderDetails as a JSON object whose keys socialTitle and socialSubTitle map to
 * titleDetails and subTitleDetails, each handled by its own nullable adapter from Moshi. fromJson
 * tracks present keys in a two-bit mask. When either key is missing, it builds the object through
 * the cached Kotlin constructor that takes that mask, not the plain one.
 */
package com.miroro.glass.tempo.shared.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat
import java.lang.reflect.Constructor

class HeaderDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderDetails>() {
    /**
     * Index 0 is socialTitle and index 1 is socialSubTitle; these indices select the when branches
     * and clear mask bits 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("socialTitle", "socialSubTitle")

    private val nullableTitleDetailsAdapter: JsonAdapter<TitleDetails?> = moshi.adapter(
        TitleDetails::class.java, emptySet(), "titleDetails"
    )

    private val nullableSubTitleDetailsAdapter: JsonAdapter<SubTitleDetails?> = moshi.adapter(
        SubTitleDetails::class.java, emptySet(), "subTitleDetails"
    )

    @Volatile
    private var cachedConstructor: Constructor<HeaderDetails>? = null
    override fun toJson(writer: JsonWriter, value_: HeaderDetails?) {
        // A null HeaderDetails throws instead of being written as JSON null; nullSafe is needed
        // for that.
        val value_ = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("socialTitle")
        nullableTitleDetailsAdapter.toJson(writer, value_.titleDetails)
        writer.name("socialSubTitle")
        nullableSubTitleDetailsAdapter.toJson(writer, value_.subTitleDetails)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HeaderDetails? {
        var reader = reader
        reader.beginObject()
        // Starts with all bits set. A present key clears its bit even when its value is JSON null,
        // so that null replaces the default.
        var localMask = -1
        var titleDetails: TitleDetails? = null
        var subTitleDetails: SubTitleDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    titleDetails = nullableTitleDetailsAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    subTitleDetails = nullableSubTitleDetailsAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means both properties were present, so no defaults are needed
        return if (localMask == 3.inv()) {
            HeaderDetails(titleDetails,subTitleDetails)
        } else {
            // Example: JSON with only socialTitle leaves the mask at ~1 with bit 1 still set, so
            // subTitleDetails takes its declared default, null, and titleDetails keeps the parsed
            // value.
            var localConstructor: Constructor<HeaderDetails>? = cachedConstructor
            if (localConstructor == null) {
                localConstructor = HeaderDetails::class.java.getDeclaredConstructor(
                    TitleDetails::class.java,
                    SubTitleDetails::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                cachedConstructor = localConstructor
            }

            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                titleDetails,subTitleDetails,localMask,null
            )
        }
    }

    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(HeaderDetails)")
    }
}
