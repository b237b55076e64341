/*
 * Reads and writes Data as a JSON object whose one known key, getOnboardingData, is handed to
 * Moshi's GetOnboardingData adapter. fromJson records in a bit mask whether that key appeared. If
 * it did, Data is built through its ordinary constructor. If it did not, Kotlin's synthetic
 * defaults constructor is used, looked up by reflection and cached. toJson writes the key back
 * under the same name.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [Data].
 */
@Suppress("UncheckedCast", "DEPRECATION", "NestedLambdaShadowedImplicitParameter",
    "RedundantExplicitType", "LocalVariableName",
)
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("getOnboardingData")

    private val getOnboardingDataAdapter: JsonAdapter<GetOnboardingData?> =
        moshi.adapter<GetOnboardingData?>(GetOnboardingData::class.java, emptySet(),
            "getOnboardingData")

    @Volatile
    private var cachedConstructor: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data? {
        var result: Data? = null
        // Starts with every bit set; a bit still set at the end makes the defaults constructor use
        // that parameter's default.
        var mask0 = -1
        reader.beginObject()
        var getOnboardingData: GetOnboardingData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // getOnboardingData
                    getOnboardingData = getOnboardingDataAdapter.fromJson(reader)
                    // The bit is cleared even when the adapter returns null, so an explicit null
                    // is kept rather than replaced by the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the mask stays -1, fails this test and goes to the else branch.
        result = if (mask0 == 0xfffffffe.toInt()) {
            Data(
                getOnboardingData = getOnboardingData
            )
        } else {
            // The volatile field publishes the constructor to other threads; a race between
            // threads only repeats the lookup.
            val localConstructor: Constructor<Data> = this.cachedConstructor
               ?: Data::class.java.getDeclaredConstructor(GetOnboardingData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            localConstructor.newInstance(
                getOnboardingData,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("getOnboardingData")
      getOnboardingDataAdapter.toJson(writer, value.getOnboardingData)
      writer.endObject()
    }

    /**
     * 26 is exactly the length of GeneratedJsonAdapter(Data).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
