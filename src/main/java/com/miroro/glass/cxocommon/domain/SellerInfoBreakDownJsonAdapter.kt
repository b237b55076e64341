/*
 * Reads and writes SellerInfoBreakDown as a JSON object with sellerId, sellerName and amount.
 * sellerId and sellerName share a nullable String adapter, so a missing key and a JSON null both
 * leave them null. amount goes through a primitive double adapter and is the only field tracked in
 * the mask, because it alone has a default. fromJson uses the plain constructor when amount was
 * read and the cached synthetic defaults constructor when it was not. toJson writes all three
 * keys.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SellerInfoBreakDownJsonAdapter(moshi: Moshi) : JsonAdapter<SellerInfoBreakDown>() {

    private val options = JsonReader.Options.of("sellerId", "sellerName", "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "sellerId")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "amount")

    @Volatile
    private var constructorRef: Constructor<SellerInfoBreakDown>? = null

    override fun fromJson(reader: JsonReader): SellerInfoBreakDown {
        var sellerId: String? = null
        var sellerName: String? = null
        // Starts at 0.0 rather than null, so the value handed to either constructor is never null.
        // The synthetic constructor ignores it while bit 2 is still set.
        var amount: Double? = 0.0
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sellerId = nullableStringAdapter.fromJson(reader)
                1 -> sellerName = nullableStringAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for amount throws; only an absent key falls back to the default.
                    amount = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "amount",
                                    "amount",
                                    reader)
                    // -5 clears bit 2 (value 4), matching amount's position as the third
                    // constructor parameter.
                    mask = mask and -5
                }
            }
        }
        reader.endObject()

        // For example, a payload with only sellerId leaves mask at -1, so the synthetic
        // constructor runs and amount takes its declared default of 0.0. A payload with amount 2.5
        // gives -5 and uses the plain constructor.
        return if (mask == -5) {
            SellerInfoBreakDown(
                    sellerId,
                    sellerName,
                    amount as Double)
        } else {
            // Synthetic constructor that applies defaults for the bits still set in mask
            var localConstructorRef = constructorRef
            // The lookup must list the parameter types in declaration order, followed by the int
            // mask and the marker. Otherwise getDeclaredConstructor throws NoSuchMethodException.
            if (localConstructorRef == null) {
                localConstructorRef = SellerInfoBreakDown::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            localConstructorRef.newInstance(
                    sellerId,
                    sellerName,
                    amount,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SellerInfoBreakDown?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sellerId")
        nullableStringAdapter.toJson(writer, value.sellerId)
        writer.name("sellerName")
        nullableStringAdapter.toJson(writer, value.sellerName)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(SellerInfoBreakDown)"
}
