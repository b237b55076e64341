/*
 * Converts FeeThresholdMessagingDetails to and from JSON objects with Moshi. fromJson requires
 * thresholdFeeType, treats the three Price keys as optional and records in a bit mask which of
 * them appeared. When all three appeared it calls the primary constructor directly. Otherwise it
 * calls Kotlin's default-arguments constructor, found by reflection, and passes the mask so that
 * absent properties take their declared defaults. toJson writes all four keys through the same
 * adapters.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import fulfillment.ThresholdFeeType
import java.lang.reflect.Constructor

class FeeThresholdMessagingDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FeeThresholdMessagingDetails>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson
     * depend on that order.
     */
    private val options =  JsonReader.Options.of(*arrayOf("thresholdFeeType", "balanceToThresholdAmount", "belowThresholdFee", "thresholdAmount"))
    private val thresholdFeeTypeAdapter: JsonAdapter<ThresholdFeeType>
    /**
     * One Price adapter serves all three Price properties.
     */
    private val priceAdapter: JsonAdapter<Price>
    /**
     * Holds the reflective constructor after its first lookup so that later calls skip
     * getDeclaredConstructor. Volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<FeeThresholdMessagingDetails>? = null

    init {
        val emptySet: Set<Annotation> = emptySet()
        thresholdFeeTypeAdapter = moshi.adapter(ThresholdFeeType::class.java, emptySet, "thresholdFeeType")
        priceAdapter = moshi.adapter(Price::class.java, emptySet,"balanceToThresholdAmount")
    }

    override fun fromJson(reader: JsonReader): FeeThresholdMessagingDetails? {
        reader.beginObject()
        // Each optional property that is read clears its bit; bits left set select default values
        var i = -1
        var thresholdFeeType: ThresholdFeeType? = null
        var balanceToThresholdAmount: Price? = null
        var belowThresholdFee: Price? = null
        var thresholdAmount: Price? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    thresholdFeeType = thresholdFeeTypeAdapter.fromJson(reader)
                    if (thresholdFeeType == null) {
                        throw Util.unexpectedNull("thresholdFeeType", "thresholdFeeType", reader)
                    }
                }
                1 -> {
                    balanceToThresholdAmount = priceAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property is set to null
                    // rather than to its default.
                    i = i and 2.inv()
                }
                2 -> {
                    belowThresholdFee = priceAdapter.fromJson(reader)
                    i = i and 4.inv()
                }
                3 -> {
                    thresholdAmount = priceAdapter.fromJson(reader)
                    i = i and 8.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used
        if (i == -15) {
            if (thresholdFeeType != null) {
                return FeeThresholdMessagingDetails(thresholdFeeType, balanceToThresholdAmount, belowThresholdFee, thresholdAmount)
            }
            throw Util.missingProperty("thresholdFeeType", "thresholdFeeType", reader)
        } else {
            var constructor: Constructor<FeeThresholdMessagingDetails>? = constructorRef
            if (constructor == null) {
                // Kotlin's default-arguments constructor takes the declared parameters, then an
                // int mask, then a DefaultConstructorMarker parameter, which newInstance below
                // passes as null.
                constructor = FeeThresholdMessagingDetails::class.java.getDeclaredConstructor(*arrayOf<Class<*>>(
                    ThresholdFeeType::class.java,
                    Price::class.java,
                    Price::class.java, Price::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!
                ))
                constructorRef = constructor
            }
            // A missing thresholdFeeType still fails on this path because it has no default value
            // to fall back on.
            if (thresholdFeeType != null) {
                return constructor.newInstance(
                    thresholdFeeType,
                    balanceToThresholdAmount,
                    belowThresholdFee,
                    thresholdAmount,
                    Integer.valueOf(i),
                    null
                )
            }
            throw Util.missingProperty("thresholdFeeType", "thresholdFeeType", reader)
        }
    }

    /**
     * The keys are written in options order with the same delegates fromJson uses, so fromJson can
     * read the output back.
     */
    override fun toJson(writer: JsonWriter, value: FeeThresholdMessagingDetails?) {
        if (value != null) {
            writer.beginObject()
            writer.name("thresholdFeeType")
            thresholdFeeTypeAdapter.toJson(writer, value.thresholdFeeType)
            writer.name("balanceToThresholdAmount")
            priceAdapter.toJson(writer, value.balanceToThresholdAmount)
            writer.name("belowThresholdFee")
            priceAdapter.toJson(writer, value.belowThresholdFee)
            writer.name("thresholdAmount")
            priceAdapter.toJson(writer, value.thresholdAmount)
            writer.endObject()
            return
        }
        // Only a null value reaches this line; to write null, callers must wrap the adapter with
        // nullSafe.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // A capacity of 50 is the exact result length: 21 characters for "GeneratedJsonAdapter(",
        // 28 for the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(")
        sb.append("FeeThresholdMessagingDetails")
        sb.append(')')
        return sb.toString()
    }
}
