/*
 * Converts PaymentInstallmentTerm to and from a JSON object with eight fixed keys, all required
 * and non-null. The Moshi passed in supplies one adapter per value kind, and each int, string,
 * double or boolean adapter is shared by every field of that kind. Reading stores each key in a
 * nullable local, chosen by its index in options, and builds the object only once every local is
 * set. Writing emits all eight keys in the order listed in options.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class PaymentInstallmentTermJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInstallmentTerm>() {
    val booleanAdapter: JsonAdapter<Boolean>
    val doubleAdapter: JsonAdapter<Double>
    val intAdapter: JsonAdapter<Int>
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order. Adding or moving a key means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("term", "interval", "minAmount", "installmentPayment", "selected", "paymentName", "totalAmount", "installmentInterest")
    val stringAdapter: JsonAdapter<String>

    init {
        // The last argument names the field in Moshi's lookup errors. The string and double
        // adapters below are looked up once under one field's name but serve every field of their
        // type.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "term")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "interval")
        doubleAdapter = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "minAmount")
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")
    }

    override fun fromJson(reader: JsonReader): PaymentInstallmentTerm {
        reader.beginObject()
        var term: Int? = null
        var interval: String? = null
        var minAmount: Double? = null
        var installmentPayment: Double? = null
        var selected: Boolean? = null
        var paymentName: String? = null
        var totalAmount: Double? = null
        var installmentInterest: Double? = null
        while (reader.hasNext()) {
            // -1 means the key is not one of the eight, so its name and value are skipped and
            // unknown keys are ignored. A repeated key overwrites the earlier local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    term = intAdapter.fromJson(reader)
                    // A JSON null for a required field fails here with Moshi's data exception,
                    // before the rest of the object is read.
                    if (term == null) {
                        throw Util.unexpectedNull("term", "term", reader)
                    }
                }
                1 -> {
                    interval = stringAdapter.fromJson(reader)
                    if (interval == null) {
                        throw Util.unexpectedNull("interval", "interval", reader)
                    }
                }
                2 -> {
                    minAmount = doubleAdapter.fromJson(reader)
                    if (minAmount == null) {
                        throw Util.unexpectedNull("minAmount", "minAmount", reader)
                    }
                }
                3 -> {
                    installmentPayment = doubleAdapter.fromJson(reader)
                    if (installmentPayment == null) {
                        throw Util.unexpectedNull("installmentPayment", "installmentPayment", reader)
                    }
                }
                4 -> {
                    selected = booleanAdapter.fromJson(reader)
                    if (selected == null) {
                        throw Util.unexpectedNull("selected", "selected", reader)
                    }
                }
                5 -> {
                    paymentName = stringAdapter.fromJson(reader)
                    if (paymentName == null) {
                        throw Util.unexpectedNull("paymentName", "paymentName", reader)
                    }
                }
                6 -> {
                    totalAmount = doubleAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                    }
                }
                7 -> {
                    installmentInterest = doubleAdapter.fromJson(reader)
                    if (installmentInterest == null) {
                        throw Util.unexpectedNull("installmentInterest", "installmentInterest", reader)
                    }
                }
            }
        }
        reader.endObject()
        // After the whole object is consumed, the first absent key in declaration order is
        // reported. For example, JSON lacking both selected and totalAmount fails naming selected.
        // Only when all eight locals are set is the object constructed.
        if (term == null) {
            throw Util.missingProperty("term", "term", reader)
        } else if (interval == null) {
            throw Util.missingProperty("interval", "interval", reader)
        } else if (minAmount == null) {
            throw Util.missingProperty("minAmount", "minAmount", reader)
        } else if (installmentPayment == null) {
            throw Util.missingProperty("installmentPayment", "installmentPayment", reader)
        } else if (selected == null) {
            throw Util.missingProperty("selected", "selected", reader)
        } else if (paymentName == null) {
            throw Util.missingProperty("paymentName", "paymentName", reader)
        } else if (totalAmount == null) {
            throw Util.missingProperty("totalAmount", "totalAmount", reader)
        } else if (installmentInterest != null) {
            return PaymentInstallmentTerm(term, interval, minAmount, installmentPayment, selected, paymentName, totalAmount, installmentInterest)
        } else {
            throw Util.missingProperty("installmentInterest", "installmentInterest", reader)
        }
    }

    override fun toJson(writer: JsonWriter, paymentInstallmentTerm: PaymentInstallmentTerm?) {
        // This adapter cannot write null; callers that need null support must wrap it with
        // nullSafe(), as the message says.
        if (paymentInstallmentTerm == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written in the same order as the keys in options, through the adapters
        // shared by type.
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
