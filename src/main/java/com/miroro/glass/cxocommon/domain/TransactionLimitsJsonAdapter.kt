/*
 * Converts TransactionLimits to and from a JSON object with a single amount key. fromJson records
 * in a bit mask whether amount appeared. It uses the plain constructor when it did, or a cached
 * reflective default-arguments constructor when it did not. toJson always writes the key.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Code gen'd by Moshi.
@Suppress("UNCHECKED_CAST", "DEPRECATION", "CanBeVal", "PropertyName", "UNUSED_PARAMETER", "LocalVariableName", "ObjectPropertyName")
class TransactionLimitsJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionLimits>() {
    /**
     * Only one key is matched, so selectName yields 0 for amount and -1 for anything else, which
     * is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<TransactionLimits>? = null

    override fun fromJson(reader1: JsonReader): TransactionLimits {
        reader1.beginObject()
        var mask0 = -1
        var amount: Double? = null
        while (reader1.hasNext()) {
            when (reader1.selectName(options)) {
                -1 -> {
                    reader1.skipName()
                    reader1.skipValue()
                }
                0 -> {
                    amount = doubleAdapter.fromJson(reader1)
                    // Clearing bit 0 marks amount as supplied, turning the mask from -1 into
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader1.endObject()
        // An absent amount keeps the mask at -1, so the branch below calls the default-arguments
        // constructor with bit 0 set, which lets it apply amount's default.
        return if (mask0 == 0xfffffffe.toInt()) {
            TransactionLimits(
                amount = amount
            )
        } else {
            val localConstructor: Constructor<TransactionLimits> = this.constructorRef ?:
                    TransactionLimits::class.java.getDeclaredConstructor(Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                amount,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer1: JsonWriter, value_: TransactionLimits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer1.beginObject()
        writer1.name("amount")
        doubleAdapter.toJson(writer1, value_.amount)
        writer1.endObject()
    }

    override fun toString(): String {
        // Capacity 39 matches the result length: 21 prefix characters, 17 for the class name and
        // one parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("TransactionLimits").append(')')
        return sb.toString()
    }
}
