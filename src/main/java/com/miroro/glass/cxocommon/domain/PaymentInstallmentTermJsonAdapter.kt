package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

/**
 * Every one of the eight properties is required: a JSON null or a missing key makes fromJson throw
 * instead of building a partial PaymentInstallmentTerm.
 */
class PaymentInstallmentTermJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInstallmentTerm>() {
    val booleanAdapter: JsonAdapter<Boolean>
    val doubleAdapter: JsonAdapter<Double>
    val intAdapter: JsonAdapter<Int>
    /**
     * The index of each name here is the branch number in fromJson, so reordering or inserting a
     * name means renumbering every branch to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("term", "interval", "minAmount", "installmentPayment", "selected", "paymentName", "totalAmount", "installmentInterest")
    val stringAdapter: JsonAdapter<String>

    init {
        // The four adapters are for primitive types, and each is shared by every property of that
        // type. The name passed is only the one used in error messages.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "term")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "interval")
        doubleAdapter = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "minAmount")
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")
    }

    override fun fromJson(reader: JsonReader): PaymentInstallmentTerm {
        reader.beginObject()
        var num: Int? = null
        var str: String? = null
        var d: Double? = null
        var d2: Double? = null
        var bool: Boolean? = null
        var str2: String? = null
        var d3: Double? = null
        var d4: Double? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options. Its name and value are skipped, so
            // unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    num = intAdapter.fromJson(reader)
                    // An explicit JSON null for a non-null property fails at once, and the error
                    // names the JSON key.
                    if (num == null) {
                        throw Util.unexpectedNull("term", "term", reader)
                    }
                }
                1 -> {
                    str = stringAdapter.fromJson(reader)
                    if (str == null) {
                        throw Util.unexpectedNull("interval", "interval", reader)
                    }
                }
                2 -> {
                    d = doubleAdapter.fromJson(reader)
                    if (d == null) {
                        throw Util.unexpectedNull("minAmount", "minAmount", reader)
                    }
                }
                3 -> {
                    d2 = doubleAdapter.fromJson(reader)
                    if (d2 == null) {
                        throw Util.unexpectedNull("installmentPayment", "installmentPayment", reader)
                    }
                }
                4 -> {
                    bool = booleanAdapter.fromJson(reader)
                    if (bool == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                }
                5 -> {
                    str2 = stringAdapter.fromJson(reader)
                    if (str2 == null) {
                        throw Util.unexpectedNull("paymentName", "paymentName", reader)
                    }
                }
                6 -> {
                    d3 = doubleAdapter.fromJson(reader)
                    if (d3 == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                    }
                }
                7 -> {
                    d4 = doubleAdapter.fromJson(reader)
                    if (d4 == null) {
                        throw Util.unexpectedNull("installmentInterest", "installmentInterest", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After the object closes, the first required property still unset is reported as missing.
        // The checks run in declaration order, so only the first gap is named.
        if (num == null) {
            throw Util.missingProperty("term", "term", reader)
        } else if (str == null) {
            throw Util.missingProperty("interval", "interval", reader)
        } else if (d == null) {
            throw Util.missingProperty("minAmount", "minAmount", reader)
        } else if (d2 == null) {
            throw Util.missingProperty("installmentPayment", "installmentPayment", reader)
        } else if (bool == null) {
            throw Util.missingProperty("selected", "selected", reader)
        } else if (str2 == null) {
            throw Util.missingProperty("paymentName", "paymentName", reader)
        } else if (d3 == null) {
            throw Util.missingProperty("totalAmount", "totalAmount", reader)
        } else if (d4 != null) {
            // The constructor is reached only when all eight values are non-null.
            return PaymentInstallmentTerm(num, str, d, d2, bool, str2, d3, d4)
        } else {
            throw Util.missingProperty("installmentInterest", "installmentInterest", reader)
        }
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers that need null must wrap
     * this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, paymentInstallmentTerm: PaymentInstallmentTerm?) {
        if (paymentInstallmentTerm == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order. Every property is non-null, so each key
        // always gets a value.
        writer.beginObject()
        writer.name("term")
        intAdapter.toJson(writer, paymentInstallmentTerm.term)
        writer.name("interval")
        stringAdapter.toJson(writer, paymentInstallmentTerm.interval)
        writer.name("minAmount")
        doubleAdapter.toJson(writer, paymentInstallmentTerm.minAmount)
        writer.name("installmentPayment")
        doubleAdapter.toJson(writer, paymentInstallmentTerm.installmentPayment)
        writer.name("selected")
        booleanAdapter.toJson(writer, paymentInstallmentTerm.selected)
        writer.name("paymentName")
        stringAdapter.toJson(writer, paymentInstallmentTerm.paymentName)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, paymentInstallmentTerm.totalAmount)
        writer.name("installmentInterest")
        doubleAdapter.toJson(writer, paymentInstallmentTerm.installmentInterest)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(44, "GeneratedJsonAdapter(PaymentInstallmentTerm)")
    }
}
