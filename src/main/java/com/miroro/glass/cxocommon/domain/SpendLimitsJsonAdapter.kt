/*
 * Converts SpendLimits to and from JSON with Moshi. fromJson reads the three known keys in any
 * order, skips unknown keys, and records which keys it saw in a bitmask. If every key appeared, it
 * calls the constructor directly. Otherwise it calls Kotlin's default-argument constructor by
 * reflection, so absent fields take their declared defaults. toJson always writes all three keys
 * in a fixed order and hands each value to its own nested adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class SpendLimitsJsonAdapter(moshi: Moshi) : JsonAdapter<SpendLimits>() {
    private val options: JsonReader.Options = JsonReader.Options.of("monthlyLimits",
            "transactionLimits", "approvers")

    private val monthlyLimitsAdapter: JsonAdapter<MonthlyLimits?> =
            moshi.adapter(MonthlyLimits::class.java, emptySet(), "monthlyLimits")

    private val transactionLimitsAdapter: JsonAdapter<TransactionLimits?> =
            moshi.adapter(TransactionLimits::class.java, emptySet(), "transactionLimits")

    private val approversAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "approvers")

    @Volatile
    private var constructorRef: Constructor<SpendLimits>? = null

    override fun fromJson(reader: JsonReader): SpendLimits {
        var monthlyLimits: MonthlyLimits? = null
        var transactionLimits: TransactionLimits? = null
        var approvers: List<String>? = null
        // Every bit starts set. Bits 0, 1 and 2 are cleared when monthlyLimits, transactionLimits
        // and approvers are read. A bit still set tells the synthetic constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                }
                0 -> {
                    monthlyLimits = monthlyLimitsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    transactionLimits = transactionLimitsAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    approvers = approversAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 are all cleared, so every key was present. For example,
        // JSON holding only "approvers" leaves -1 and ~4, which is 0xfffffffb. That fails this
        // test and takes the reflective path.
        if (mask0 == 0xfffffff8.toInt()) {
            return SpendLimits(
                    monthlyLimits = monthlyLimits,
                    transactionLimits = transactionLimits,
                    approvers = approvers
            )
        } else {
            // The synthetic constructor is looked up once and cached in constructorRef. @Volatile
            // makes the cached reference visible to other threads. Two threads racing here only
            // repeat the lookup.
            val localConstructor: Constructor<SpendLimits> = this.constructorRef ?:
                    SpendLimits::class.java.getDeclaredConstructor(MonthlyLimits::class.java,
                    TransactionLimits::class.java, List::class.java, Int::class.javaPrimitiveType,
                    kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
                this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults. The trailing
            // null fills the DefaultConstructorMarker parameter.
            return localConstructor.newInstance(monthlyLimits, transactionLimits, approvers, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpendLimits?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options list used by fromJson.
        writer.beginObject()
        writer.name("monthlyLimits")
        monthlyLimitsAdapter.toJson(writer, value_.monthlyLimits)
        writer.name("transactionLimits")
        transactionLimitsAdapter.toJson(writer, value_.transactionLimits)
        writer.name("approvers")
        approversAdapter.toJson(writer, value_.approvers)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("SpendLimits").append(')') }
}
