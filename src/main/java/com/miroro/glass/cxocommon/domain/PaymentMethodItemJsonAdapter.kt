/*
 * Reads and writes PaymentMethodItem as a JSON object whose three string keys are all optional and
 * may be null. fromJson records which keys appeared in a bitmask. A full object is built directly,
 * while a partial one goes through the Kotlin defaults constructor, which is looked up by
 * reflection once and cached in constructorRef.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import text.StringFormat

class PaymentMethodItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodItem>() {
    @Volatile
    var constructorRef: Constructor<PaymentMethodItem>? = null
    val options: JsonReader.Options = JsonReader.Options.of("brand", "paymentMethodType", "programId")
    /**
     * Nullable string adapter, so a JSON null is stored as null and still counts as present.
     */
    val stringAdapter: JsonAdapter<String?>

    init {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "brand")
    }

    override fun fromJson(reader: JsonReader): PaymentMethodItem {
        reader.beginObject()
        var brand: String? = null
        var paymentMethodType: String? = null
        var programId: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var i = -1
        while (reader.hasNext()) {
            val v = reader.selectName(options)
            if (v != -1) {
                if (v == 0) {
                    brand = stringAdapter.fromJson(reader)
                    // and -2 clears bit 0 (brand); the -3 and -5 below clear bits 1 and 2.
                    i = i and -2
                } else if (v == 1) {
                    paymentMethodType = stringAdapter.fromJson(reader)
                    i = i and -3
                } else if (v == 2) {
                    programId = stringAdapter.fromJson(reader)
                    i = i and -5
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning every key was seen. With only brand
        // and programId, i is -1 and -2 and -5 = -6. The defaults path then runs, and the
        // still-set bit 1 tells it to use the default for paymentMethodType.
        if (i == -8) {
            return PaymentMethodItem(brand, paymentMethodType, programId)
        }
        // Missing properties are filled in by the constructor that applies defaults.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = PaymentMethodItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        // The mask is passed unchanged; the trailing null fills the marker parameter that sets the
        // defaults constructor apart from the primary one.
        return constructor!!.newInstance(brand, paymentMethodType, programId, i, null)
    }

    override fun toJson(writer: JsonWriter, paymentMethodItem: PaymentMethodItem?) {
        if (paymentMethodItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        stringAdapter.toJson(writer, paymentMethodItem.brand)
        writer.name("paymentMethodType")
        stringAdapter.toJson(writer, paymentMethodItem.paymentMethodType)
        writer.name("programId")
        stringAdapter.toJson(writer, paymentMethodItem.programId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(39, "GeneratedJsonAdapter(PaymentMethodItem)")
    }
}
