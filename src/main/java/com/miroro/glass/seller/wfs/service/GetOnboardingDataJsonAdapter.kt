/*
 * Reads and writes GetOnboardingData as a JSON object with one key, active, whose value goes
 * through Moshi's boxed Boolean adapter. fromJson clears mask bit 0 when active appears and skips
 * any other key together with its value. A complete mask calls the constructor directly. Otherwise
 * the cached reflective defaults constructor receives the mask, so the missing parameter takes its
 * default.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [GetOnboardingData].
 */
@Suppress("UncheckedCast", "DEPRECATION", "NestedLambdaShadowedImplicitParameter",
    "RedundantExplicitType", "LocalVariableName",
)
class GetOnboardingDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetOnboardingData>() {
    /**
     * selectName returns 0 for active and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active")

    /**
     * The boxed Boolean type matches the nullable property.
     */
    private val activeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "active")

    @Volatile
    private var cachedConstructor: Constructor<GetOnboardingData>? = null

    override fun fromJson(reader: JsonReader): GetOnboardingData? {
        var result: GetOnboardingData? = null
        var mask0 = -1
        reader.beginObject()
        var active: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // active
                    active = activeAdapter.fromJson(reader)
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
        // Example: {"active":true,"x":1} ends with mask 0xfffffffe, because the unknown x leaves
        // the mask alone, and takes this direct branch.
        result = if (mask0 == 0xfffffffe.toInt()) {
            GetOnboardingData(
                active = active,
            )
        } else {
            val localConstructor: Constructor<GetOnboardingData> =
                this.cachedConstructor
                    ?: GetOnboardingData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.cachedConstructor = it }
            // With mask -1 and active null, bit 0 is still set, so active takes its declared
            // default.
            localConstructor.newInstance(
                active,
                mask0,
                null
            )
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: GetOnboardingData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        activeAdapter.toJson(writer, value.active)
        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(GetOnboardingData).
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GetOnboardingData")
            .append(')')
    }
}
