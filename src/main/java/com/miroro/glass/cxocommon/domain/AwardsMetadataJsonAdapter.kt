/*
 * Converts AwardsMetadata to and from JSON objects with Moshi, reading five numeric keys and
 * writing them back in a fixed order. fromJson records in a bit mask which keys it saw. When all
 * five appear it calls the primary constructor. Otherwise it passes the mask to Kotlin's
 * default-argument constructor, which is found once by reflection and cached, so absent keys take
 * the defaults declared on AwardsMetadata. toJson writes every property and rejects a null value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class AwardsMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AwardsMetadata>() {
    /**
     * Key order here fixes the index that selectName returns and the mask bit each key clears:
     * minQty 0, maxOffer 1, amount 2, minThresholdAmount 3, missedByQty 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minQty",
        "maxOffer",
        "amount",
        "minThresholdAmount",
        "missedByQty",
    )
    /**
     * Used for the three non-null number keys; a JSON null for any of them stops parsing through
     * unexpectedNull.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "minQty")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "maxOffer",
    )

    /**
     * Volatile so a constructor found on one thread is seen by others; two threads arriving at
     * once may each look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<AwardsMetadata>? = null

    override fun fromJson(reader: JsonReader): AwardsMetadata {
        // Starting at 0.0 keeps the `!!` below and the primitive double parameters of the
        // reflective call from meeting null when a key never appears.
        var minQty: Double? = 0.0
        var maxOffer: Double? = null
        var amount: Double? = 0.0
        var minThresholdAmount: Double? = 0.0
        var missedByQty: Double? = null
        // Starts with all 32 bits set; each key seen clears its own bit, and a bit still set at
        // the end tells the constructor to use that parameter's declared default.
        var mask0 = -1

        reader.beginObject()
        // A repeated key is simply read again, so its last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    minQty = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "minQty", "minQty",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null still clears bit 1, so the property stays null instead
                    // of taking its default.
                    maxOffer = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "amount", "amount",
                        reader,
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    minThresholdAmount = doubleAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "minThresholdAmount", "minThresholdAmount",
                            reader,
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    missedByQty = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared. Example: a body with only minQty and
        // amount leaves the mask at 0xfffffffa, so the else branch runs and maxOffer,
        // minThresholdAmount and missedByQty come from their defaults.
        if (mask0 == 0xffffffe0.toInt()) {
            return AwardsMetadata(
                minQty = minQty!!,
                maxOffer = maxOffer,
                amount = amount!!,
                minThresholdAmount = minThresholdAmount!!,
                missedByQty = missedByQty,
            )
        } else {
            // Parameter types must match the constructor exactly: primitive double for non-null
            // fields, boxed Double for nullable ones, then the int mask and Moshi's marker class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AwardsMetadata::class.java.getDeclaredConstructor(
                java.lang.Double.TYPE,
                java.lang.Double::class.java,
                java.lang.Double.TYPE,
                java.lang.Double.TYPE,
                java.lang.Double::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            return localConstructor.newInstance(
                minQty,
                maxOffer,
                amount,
                minThresholdAmount,
                missedByQty,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AwardsMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minQty")
        doubleAdapter.toJson(writer, value.minQty)
        writer.name("maxOffer")
        nullableDoubleAdapter.toJson(writer, value.maxOffer)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("minThresholdAmount")
        doubleAdapter.toJson(writer, value.minThresholdAmount)
        writer.name("missedByQty")
        nullableDoubleAdapter.toJson(writer, value.missedByQty)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AwardsMetadata)"
}
