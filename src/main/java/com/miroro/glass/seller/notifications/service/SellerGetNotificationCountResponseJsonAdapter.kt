/*
 * Moshi adapter that converts SellerGetNotificationCountResponse to and from a JSON object with
 * one optional "count" key. fromJson records in a bitmask whether count was seen. If it was, the
 * primary constructor is called directly. If it was not, the Kotlin default-argument constructor
 * is found by reflection, cached, and left to apply the default. toJson always writes the count
 * key and emits null when the value is absent.
 */
package com.miroro.glass.seller.notifications.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SellerGetNotificationCountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellerGetNotificationCountResponse>() {
    /**
     * selectName returns 0 for "count" and -1 for any other key; the -1 branch skips both the name
     * and its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    /**
     * This is the boxed Integer adapter, so a JSON null becomes a Kotlin null rather than failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    /**
     * Volatile, so a constructor cached by one thread is visible to others. Two threads racing
     * here just look it up twice, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<SellerGetNotificationCountResponse>? = null

    public override fun fromJson(reader: JsonReader): SellerGetNotificationCountResponse {
        reader.beginObject()
        var count: Int? = null
        // Bit 0 is cleared once "count" has been read; otherwise the default-argument constructor fills it in.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: when "count" is read, mask0 goes from -1 to 0xfffffffe (-2), this test passes
        // and the direct constructor runs. When the key is missing, mask0 stays -1 and the
        // reflective path runs instead.
        return if (mask0 == 0xfffffffe.toInt()) {
            SellerGetNotificationCountResponse(
                count = count
            )
        } else {
            val constructorRef = this.constructorRef
            @Suppress("LocalVariableName")
            val _constructorRef = if (constructorRef == null) {
                // The parameter types must match the synthetic constructor: a boxed Integer for
                // count, a primitive int for the mask, and the default-constructor marker.
                SellerGetNotificationCountResponse::class.java.getDeclaredConstructor(
                        Integer::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            } else {
                constructorRef
            }
            // count is still null here, and the set bit 0 in mask0 tells the synthetic constructor
            // to use count's declared default instead.
            _constructorRef.newInstance(
                count,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter,
        value_: SellerGetNotificationCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        nullableIntAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("SellerGetNotificationCountResponse").append(')')
    }
}
