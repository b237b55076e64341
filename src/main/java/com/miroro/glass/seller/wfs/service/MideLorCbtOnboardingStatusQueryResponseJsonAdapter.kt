/*
 * Converts MideLorCbtOnboardingStatusQueryResponse to and from a JSON object with one key, data,
 * handing the nested value to Moshi's adapter for Data. fromJson records in a bitmask whether data
 * appeared. If it did, it calls the constructor directly; if not, it calls the Kotlin
 * default-argument constructor through reflection so the declared default applies. That
 * constructor is looked up once and cached.
 */
package com.miroro.glass.seller.wfs.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MideLorCbtOnboardingStatusQueryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MideLorCbtOnboardingStatusQueryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(),
            "data")

    @Volatile
    private var constructorRef: Constructor<MideLorCbtOnboardingStatusQueryResponse>? =null

    override fun fromJson(reader: JsonReader): MideLorCbtOnboardingStatusQueryResponse {
        // Every bit starts set; clearing bit 0 marks data as read, so a bit still set later means
        // the default must be used.
        var maskReq = -1

        reader.beginObject()
        var data: Data? = null
        while(reader.hasNext()){
            val by = reader.selectName(options)
            when (by) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    maskReq = maskReq and 0xFFFFFFFE.toInt()
                    continue
                }

            }
        }

        reader.endObject()

        // 0xFFFFFFFE means bit 0 was cleared, so data was present (even as JSON null) and no
        // default is needed.
        return if(maskReq == 0xFFFFFFFE.toInt()){
            MideLorCbtOnboardingStatusQueryResponse(data=data)
        } else {
            // Synthetic constructor taking Data, the mask and a marker; under a race the volatile
            // cache may be filled twice, but each lookup yields an equivalent constructor.
            val constructorRef: Constructor<MideLorCbtOnboardingStatusQueryResponse> = this.constructorRef ?: MideLorCbtOnboardingStatusQueryResponse::class.java.getDeclaredConstructor(Data::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            constructorRef.newInstance(data, maskReq, null)
        }
    }

    /**
     * @throws NullPointerException
     */
    override fun toJson(writer: JsonWriter, value_: MideLorCbtOnboardingStatusQueryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")

        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter").append('(').append("MideLorCbtOnboardingStatusQueryResponse").append(')')
    }
}
