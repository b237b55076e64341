/*
 * Converts WirelessPlan to and from a JSON object for Moshi. fromJson records with a bit mask
 * which of the three properties appeared. When all three appeared, it calls the primary
 * constructor. Otherwise it calls the reflected default-arguments constructor, which applies the
 * declared defaults to the missing ones. The reflected constructor is cached after the first
 * lookup.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WirelessPlanJsonAdapter(moshi: Moshi) : JsonAdapter<WirelessPlan>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "planId", "mobileNumber",
        "postPaidPlan"
    )
    /**
     * One nullable String adapter serves both planId and mobileNumber.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, kotlin.collections.emptySet(),
        "planId"
    )
    private val postPaidPlanAdapter: JsonAdapter<PostPaidPlan?> = moshi.adapter(
        PostPaidPlan::class.java, kotlin.collections.emptySet(),
        "postPaidPlan"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "WirelessPlan" + ")"

    override fun fromJson(reader: JsonReader): WirelessPlan {
        var planId: String? = null
        var mobileNumber: String? = null
        var postPaidPlan: PostPaidPlan? = null
        // All bits start set. Bits 0, 1 and 2 are cleared when planId, mobileNumber and
        // postPaidPlan are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    planId = stringAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so planId then stays null
                    // instead of taking its empty-string default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mobileNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    postPaidPlan = postPaidPlanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("DEPRECATION")
        return if (mask0 == 0xfffffff8.toInt()) {
            WirelessPlan(
                planId = planId,
                mobileNumber = mobileNumber,
                postPaidPlan = postPaidPlan
            )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults from the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = WireLessPlanConstructor ?:
                (WirelessPlan::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    PostPaidPlan::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply { WireLessPlanConstructor = this })
            // Passes the three values, then the mask, whose still-set bits select defaults, then
            // null for the marker parameter.
            localConstructor.newInstance(
                planId,
                mobileNumber,
                postPaidPlan,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected; nullSafe() must wrap this adapter for nullable output.
     */
    override fun toJson(writer: JsonWriter, value_: WirelessPlan?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject().apply {
            name("planId")
            stringAdapter.toJson(writer, value_.planId)
            name("mobileNumber")
            stringAdapter.toJson(writer, value_.mobileNumber)
            name("postPaidPlan")
            postPaidPlanAdapter.toJson(writer, value_.postPaidPlan)
        }.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to others. Two threads racing here
     * only repeat the reflective lookup.
     */
    @Volatile
    private var WireLessPlanConstructor: Constructor<WirelessPlan>? = null
}
