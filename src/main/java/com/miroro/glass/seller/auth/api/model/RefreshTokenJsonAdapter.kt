/*
 * Converts RefreshToken to and from a JSON object with three optional string keys, all read and
 * written by one String adapter. fromJson clears bit 0, 1 or 2 of mask as authToken, signature or
 * refreshAuthKey appears. With all three present it calls the primary constructor; otherwise it
 * calls the synthetic default-argument constructor, cached in constructorRef.
 */
package com.miroro.glass.seller.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefreshTokenJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "authToken",
        "signature",
        "refreshAuthKey"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authToken")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshToken)"

    override fun fromJson(reader: JsonReader): RefreshToken {
        var authToken: String? = null
        var signature: String? = null
        var refreshAuthKey: String? = null
        var mask: Int = -1

        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        authToken = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        signature = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        refreshAuthKey = nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    -1 -> {
                        // selectName leaves an unknown name unconsumed, so both the name and its
                        // value are skipped.
                        this.skipName()
                        this.skipValue()
                    }
                    else -> {
                    }
                }
            }
            this.endObject()

            // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were seen.
            // With only authToken present mask is 0xfffffffe (-2), bits 1 and 2 stay set, and
            // signature and refreshAuthKey are defaulted.
            return if (mask == 0xfffffff8.toInt()) {
                RefreshToken(
                    authToken,
                    signature,
                    refreshAuthKey
                )
            } else {
                // Some properties were absent: use the synthetic defaults constructor.
                val localConstructor: Constructor<RefreshToken> = constructorRef
                    ?: RefreshToken::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        constructorRef = it
                    }

                // Every default is null, so the fields end up as the locals already hold; {} gives
                // mask -1 and three nulls. Int::class.java above is the primitive int, matching
                // the synthetic constructor's mask parameter.
                localConstructor.newInstance(
                    authToken,
                    signature,
                    refreshAuthKey,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * All three keys are written in a fixed order; a null value throws, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RefreshToken?) {
        writer.run {
            if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("authToken")
            nullableStringAdapter.toJson(writer, value_.authToken)
            name("signature")
            nullableStringAdapter.toJson(writer, value_.signature)
            name("refreshAuthKey")
            nullableStringAdapter.toJson(writer, value_.refreshAuthKey)
            endObject()
        }
    }

    /**
     * Kept between calls; volatile so a constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<RefreshToken>? = null
}
