/*
 * Keeps its class through code shrinking and hands ResponseError reading and writing to an adapter
 * from its own Moshi instance. That instance has no custom adapters and is asked again for the
 * adapter on each call.
 */
package com.miroro.glass.seller.common.usecase.model

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util

@Keep
class RestErrorAdapter : JsonAdapter<ResponseError>() {
    /**
     * This Moshi is separate from any instance this adapter is registered on, so the lookups below
     * never come back to this class.
     */
    private val moshi: Moshi = Moshi.Builder().build()
    @FromJson
    override fun fromJson(jsonReader: JsonReader?): ResponseError? {
        return moshi.adapter<ResponseError>(ResponseError::class.java, Util.NO_ANNOTATIONS)
                .fromJson(jsonReader)
    }

    @ToJson
    override fun toJson(jsonWriter: JsonWriter?, value: ResponseError?) {
        moshi.adapter<ResponseError>(ResponseError::class.java, Util.NO_ANNOTATIONS)
                .toJson(jsonWriter, value)
    }
}
