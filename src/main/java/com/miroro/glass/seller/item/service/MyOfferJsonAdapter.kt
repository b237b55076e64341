/*
 * Converts MyOffer to and from JSON with Moshi, reading offerId through a nullable string adapter
 * and skipping any other key. A single mask bit records whether offerId was present; with it
 * present the primary constructor is used, otherwise a reflective default-arguments constructor,
 * looked up once and cached, fills in the default.
 */
package com.miroro.glass.seller.item.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MyOfferJsonAdapter(moshi: Moshi) : JsonAdapter<MyOffer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("offerId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "offerId"
    )
    @Volatile
    private var constructorRef: Constructor<MyOffer>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MyOffer? {
        var offerId: String? = null
        // Bit 0 still set means offerId was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for anything unrecognised.
            when (reader.selectName(options)) {
                0 -> {
                    offerId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Use the primary constructor only when every defaulted property was read
        return if (mask0 == -2) {
            MyOffer(
                offerId = offerId
            )
        } else {
            // Because the default is null, both branches produce the same value for a missing key;
            // the reflective path only adds a one-time lookup.
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                localConstructorRef = MyOffer::class.java.getDeclaredConstructor(
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                offerId,
                mask0,
                null
            )
        }
    }
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: MyOffer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.endObject()
    }
    /**
     * 29 equals the length of GeneratedJsonAdapter(MyOffer).
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("MyOffer").append(')')
         }
}
