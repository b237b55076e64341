/*
 * Converts TenderPlanPaymentError to and from a JSON object with two required fields,
 * operationalErrorCode and code. Each value goes through an adapter taken from the Moshi instance
 * at construction. fromJson walks the object's names once and fills local variables, then builds
 * the result after endObject, so the order of keys in the JSON does not matter. toJson writes both
 * names in a fixed order and needs a non-null value.
 */
package com.miroro.glass.cxocommon.domain

import cxo.fulfillment.OperationalErrorCode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class TenderPlanPaymentErrorJsonAdapter(moshi: Moshi) : JsonAdapter<TenderPlanPaymentError>() {
    val options: JsonReader.Options
    val operationalErrorCodeAdapter: JsonAdapter<OperationalErrorCode>
    val codeAdapter: JsonAdapter<String>

    init {
        // Option indexes follow this order, so 0 maps to operationalErrorCode and 1 maps to code
        // in the when below.
        this.options = JsonReader.Options.of("operationalErrorCode", "code")
        this.operationalErrorCodeAdapter = moshi.adapter(OperationalErrorCode::class.java, emptySet(), "operationalErrorCode")
        this.codeAdapter = moshi.adapter(String::class.java, emptySet(), "code")
    }

    override fun fromJson(reader: JsonReader): TenderPlanPaymentError? {
        var operationalErrorCode: OperationalErrorCode? = null
        reader.beginObject()
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // When selectName returns -1 it does not consume the unmatched name, so the
                    // name and then its value are both skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key is repeated, this overwrites the earlier value, so the last
                    // occurrence wins.
                    operationalErrorCode = this.operationalErrorCodeAdapter.fromJson(reader)
                    // An explicit JSON null fails here as an unexpected null. This is a different
                    // error from the missing-property error raised after the loop when the key is
                    // absent.
                    if (operationalErrorCode == null) {
                        throw Util.unexpectedNull("operationalErrorCode", "operationalErrorCode", reader)
                    }
                }
                1 -> {
                    code = this.codeAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Every path below either returns a fully built error or throws, so this method never
        // actually returns null despite its nullable type.
        if (operationalErrorCode == null) {
            throw Util.missingProperty("operationalErrorCode", "operationalErrorCode", reader)
        } else if (code != null) {
            return TenderPlanPaymentError(operationalErrorCode, code)
        } else {
            throw Util.missingProperty("code", "code", reader)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        tenderPlanPaymentError: TenderPlanPaymentError?
    ) {
        if (tenderPlanPaymentError == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operationalErrorCode")
        this.operationalErrorCodeAdapter.toJson(writer, tenderPlanPaymentError.operationalErrorCode)
        writer.name("code")
        this.codeAdapter.toJson(writer, tenderPlanPaymentError.code)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(44, "GeneratedJsonAdapter(TenderPlanPaymentError)")
    }
}
