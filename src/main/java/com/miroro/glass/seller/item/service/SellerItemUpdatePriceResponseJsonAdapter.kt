/*
 * Converts SellerItemUpdatePriceResponse to and from JSON, where "payload" is optional and
 * defaults to null. A bit mask records which properties were read. When all of them are present,
 * the primary constructor is called. Otherwise a synthetic constructor, found by reflection and
 * cached across calls, applies the Kotlin defaults.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerItemUpdatePriceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SellerItemUpdatePriceResponse>() {
    private val payloadOptions: JsonReader.Options = JsonReader.Options.of("payload")
    private val payloadAdapter: JsonAdapter<PriceUpdateResponse> = moshi.adapter(PriceUpdateResponse::class.java, emptySet<Annotation>(), "payload")
    /**
     * Volatile, so a constructor found on one thread is visible to the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<SellerItemUpdatePriceResponse>? = null
    override fun fromJson(reader: JsonReader): SellerItemUpdatePriceResponse {
        var payload: PriceUpdateResponse?
        reader.beginObject()
        // All bits set means every defaulted property is still unread; bit 0 stands for payload.
        var mask0 = -1
        payload = null
        while (reader.hasNext()) {
            when (reader.selectName(payloadOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    payload = payloadAdapter.fromJson(reader)
                    // Clear the bit so the default value for payload is not used
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

            }
        }
        reader.endObject()

        // For example, {"payload":{...}} clears bit 0 and leaves -2, which equals 0xFFFFFFFE, so
        // the plain constructor runs; {} leaves -1 and takes the default path.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            SellerItemUpdatePriceResponse(payload)
        } else {
            // Missing properties go through the synthetic constructor that applies the defaults
            val localConstructor = this.constructorCache ?: SellerItemUpdatePriceResponse::class.java.getDeclaredConstructor(
                PriceUpdateResponse::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The mask tells the synthetic constructor to use the default for payload, and the
            // trailing null fills its marker parameter.
            localConstructor.newInstance(payload, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SellerItemUpdatePriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("payload")
            payloadAdapter.toJson(writer, value_.payload)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SellerItemUpdatePriceResponse)"
    }
}
