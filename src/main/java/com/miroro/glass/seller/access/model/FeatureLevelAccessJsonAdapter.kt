/*
 * Converts FeatureLevelAccess to and from JSON and hands the nested country-code-to-string-list
 * map to an adapter taken from Moshi. Reading requires a non-null "featureLevelAccess" value and
 * skips every other key. Writing emits only that key.
 */
package com.miroro.glass.seller.access.model

import accessmodel.CountryCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureLevelAccessJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureLevelAccess>() {
    /**
     * selectName returns 0 for "featureLevelAccess" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("featureLevelAccess")
    private val featureLevelAccessAdapter: JsonAdapter<Map<CountryCode, List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                CountryCode::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java
                )
            ), emptySet(), "featureLevelAccess"
        )

    override fun fromJson(reader: JsonReader): FeatureLevelAccess {
        reader.beginObject()
        var featureLevelAccess: Map<CountryCode, List<String>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once instead of counting as absent. If the
                // key repeats, the last value wins.
                0 -> featureLevelAccess = featureLevelAccessAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "featureLevelAccess", "featureLevelAccess", reader
                    )
                -1 -> {
                    // Skipping both the name and its value leaves the reader at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the key never appeared. For example, {} throws a missing-property error.
        if (featureLevelAccess == null) {
            throw Util.missingProperty(
                "featureLevelAccess", "featureLevelAccess", reader
            )
        }
        return FeatureLevelAccess(featureLevelAccess)
    }

    override fun toJson(writer: JsonWriter, value_: FeatureLevelAccess?) {
        // Null input is rejected; the message says a nullSafe wrapper is needed to write it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureLevelAccess")
        featureLevelAccessAdapter.toJson(writer, value_.featureLevelAccess)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureLevelAccess)"
}
