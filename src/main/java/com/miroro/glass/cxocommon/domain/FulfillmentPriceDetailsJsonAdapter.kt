/*
 * Converts FulfillmentPriceDetails to and from JSON with Moshi. fromJson reads subTotal and fees
 * into locals, treating subTotal as required and fees as optional with a class default. A mask
 * records whether fees was seen. With fees present, fromJson calls the constructor directly;
 * otherwise it calls a cached reflected constructor that fills in the default. toJson writes both
 * properties and refuses a null value.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FulfillmentPriceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FulfillmentPriceDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subTotal",
        "fees")

    private val subTotalAdapter: JsonAdapter<PriceDetailRow> = moshi.adapter(PriceDetailRow::class.java, emptySet(),
        "subTotal")

    private val feesAdapter: JsonAdapter<List<PriceDetailRow>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PriceDetailRow::class.java), emptySet(),
            "fees")

    @Volatile
    private var constructorCache: Constructor<FulfillmentPriceDetails>? = null

    override fun fromJson(reader: JsonReader): FulfillmentPriceDetails {
        reader.beginObject()
        var subTotal: PriceDetailRow? = null
        var fees: List<PriceDetailRow>? = null
        // A cleared bit marks a property read from the JSON; set bits make the constructor use the default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // subTotal has no mask bit because it has no default, so its absence is caught
                    // after the loop instead.
                    subTotal = subTotalAdapter.fromJson(reader)
                    if (subTotal == null) {
                        throw Util.unexpectedNull("subTotal", "subTotal", reader)
                    }
                }
                1 -> {
                    fees = feesAdapter.fromJson(reader)
                    if (fees == null) {
                        throw Util.unexpectedNull("fees", "fees", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with only bit 1 cleared is -3, so this branch runs only when fees was read. For
        // example, {"subTotal":{...}} alone keeps mask0 at -1 and takes the reflective branch,
        // where fees becomes the class's empty-list default.
        return if (mask0 == -3) {
            if (subTotal == null) {
                // A missing subTotal fails with a JsonDataException in both branches.
                throw Util.missingProperty("subTotal", "subTotal", reader)
            }
            FulfillmentPriceDetails(subTotal, fees!!)
        } else {
            var localConstructor = constructorCache
            if (localConstructor == null) {
                // The parameters are subTotal, fees, the int mask and the marker, matching the
                // constructor Kotlin provides for handling defaults.
                localConstructor =
                    FulfillmentPriceDetails::class.java.getDeclaredConstructor(PriceDetailRow::class.java,
                        MutableList::class.java, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorCache = localConstructor
                localConstructor!!
            }
            val objArr = arrayOfNulls<Any>(4)
            if (subTotal != null) {
                objArr[0] = subTotal
                // fees is null here, and the still-set bit 1 makes the constructor use listOf()
                // instead.
                objArr[1] = fees
                objArr[2] = mask0
                objArr[3] = null
                return localConstructor.newInstance(*objArr)
            }
            throw Util.missingProperty("subTotal", "subTotal", reader)
        }
    }


    /**
     * Writes subTotal and then fees. A null value throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FulfillmentPriceDetails?) {
        if (value != null) {
            writer.beginObject()
            writer.name("subTotal")
            subTotalAdapter.toJson(writer, value.subTotal)
            writer.name("fees")
            feesAdapter.toJson(writer, value.fees)
            writer.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 45 is the exact length of the resulting string.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(")
        sb.append("FulfillmentPriceDetails")
        sb.append(')')
        return sb.toString()
    }
}
