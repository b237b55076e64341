/*
 * Reads and writes UpstreamErrors as a JSON object with the keys offerId, upstreamErrorCode and
 * accessType, using Moshi adapters obtained once in the constructor. fromJson records in a bit
 * mask which keys appeared. When all three did, it calls the constructor directly. Otherwise it
 * looks up the Kotlin defaults constructor by reflection, caches it in constructorRef, and passes
 * the mask so absent parameters take their declared defaults. toJson always writes all three keys
 * in a fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter wrapper class for [UpstreamErrors]
 */
class UpstreamErrorsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.miroro.glass.cxocommon.domain.UpstreamErrors>() {

    /**
     * The position of each name here is the index selectName returns, so the branches 0, 1 and 2
     * in fromJson must follow this order.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("offerId", "upstreamErrorCode", "accessType")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "offerId")
    private val accessTypeAdapter: com.squareup.moshi.JsonAdapter<fulfillment.NodeAccessType> = moshi.adapter(fulfillment.NodeAccessType::class.java, kotlin.collections.emptySet(), "accessType")
    /**
     * Holds the cached reflective constructor; volatile so a lookup made on one thread is seen by
     * others, and a race only repeats the same lookup.
     */
    @kotlin.jvm.Volatile
    private var constructorRef: Constructor<com.miroro.glass.cxocommon.domain.UpstreamErrors>? = null

    override fun toString() = "GeneratedJsonAdapter(UpstreamErrors)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.miroro.glass.cxocommon.domain.UpstreamErrors {
        var offerId: kotlin.String? = null
        var upstreamErrorCode: kotlin.String? = null
        var accessType: fulfillment.NodeAccessType? = null
        // All bits start set, and each key seen clears its own bit: bit 0 for offerId, bit 1 for
        // upstreamErrorCode and bit 2 for accessType. No JSON null check is made, so a null value
        // is stored as null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offerId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    upstreamErrorCode = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    accessType = accessTypeAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not stop reading.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning every key was present. Example: if
        // accessType is absent, mask ends as -4 and the reflective path runs.
        return if (mask == -8) {
            // Calling the constructor directly.
            val result = com.miroro.glass.cxocommon.domain.UpstreamErrors(offerId, upstreamErrorCode, accessType)
            result
        } else {
            // Reflectively call the synthetic constructor that fills in defaults for the missing parameters.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                val parameterTypes = arrayOf(kotlin.String::class.java, kotlin.String::class.java, fulfillment.NodeAccessType::class.java, kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                localConstructor = com.miroro.glass.cxocommon.domain.UpstreamErrors::class.java.getDeclaredConstructor(*parameterTypes)
                constructorRef = localConstructor
            }
            // The bits still set in mask tell the defaults constructor which arguments to replace
            // with declared defaults; the trailing null fills the marker parameter.
            val result = localConstructor.newInstance(offerId, upstreamErrorCode, accessType, mask, null)
            result
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.miroro.glass.cxocommon.domain.UpstreamErrors?) {
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("upstreamErrorCode")
        stringAdapter.toJson(writer, value_.upstreamErrorCode)
        writer.name("accessType")
        accessTypeAdapter.toJson(writer, value_.accessType)
        writer.endObject()
    }

}
