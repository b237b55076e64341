/*
 * Moshi adapter between JSON objects and PromoDiscount. fromJson gathers each property into a
 * nullable local and builds the object only after the JSON object is closed. The two Boolean flags
 * are required; the other six properties become null when absent. toJson writes all eight names in
 * declaration order, and one of those names is emitted by the JsonNullableWriter helper rather
 * than here.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import cxo.fulfillment.JsonNullableWriter

class PromoDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<PromoDiscount>() {
    /**
     * selectName indices follow this order, so the branches in fromJson run from 0 for
     * discountEligible to 7 for maxPerOrder. Reordering this list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discountEligible", "discountEligibleVariantPresent", "promotionId", "promoOffer", "state", "discount", "maxPerTxn", "maxPerOrder")
    /**
     * Primitive boolean adapter, shared by both required flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "discountEligible")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promotionId")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")
    /**
     * Serves both maxPerTxn and maxPerOrder, in the same way that stringAdapter serves all three
     * string properties.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPerTxn")
    
    override fun toString(): String {
            return "GeneratedJsonAdapter(PromoDiscount)"
        }

    override fun fromJson(reader: JsonReader): PromoDiscount {
        // Nullable locals separate "never seen" from a real value, which is how the required flags
        // are checked after the loop.
        var localdiscountEligible: Boolean? = null
        var localdiscountEligibleVariantPresent: Boolean? = null
        var localpromotionId: String? = null
        var localpromoOffer: String? = null
        var localstate: String? = null
        var localdiscount: Double? = null
        var localmaxPerTxn: Int? = null
        var localmaxPerOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localdiscountEligible = this.booleanAdapter.fromJson(reader)
                    // An explicit null for a required flag fails at once, naming the property and
                    // the reader's path, instead of being reported later as missing.
                    if (localdiscountEligible == null) {
                        throw unexpectedNull("discountEligible", "discountEligible", reader)
                    }
                }
                1 -> {
                    localdiscountEligibleVariantPresent = this.booleanAdapter.fromJson(reader)
                    if (localdiscountEligibleVariantPresent == null) {
                        throw unexpectedNull("discountEligibleVariantPresent",
                                "discountEligibleVariantPresent", reader)
                    }
                }
                2 -> localpromotionId = this.stringAdapter.fromJson(reader)
                3 -> localpromoOffer = this.stringAdapter.fromJson(reader)
                4 -> localstate = this.stringAdapter.fromJson(reader)
                5 -> localdiscount = this.doubleAdapter.fromJson(reader)
                6 -> localmaxPerTxn = this.integerAdapter.fromJson(reader)
                7 -> localmaxPerOrder = this.integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required-flag checks run after endObject, so a flag that never appeared throws
        // missingProperty only once the whole object has been consumed.
        return PromoDiscount(
            discountEligible = localdiscountEligible ?: throw missingProperty("discountEligible", "discountEligible", reader),
            discountEligibleVariantPresent = localdiscountEligibleVariantPresent ?: throw missingProperty("discountEligibleVariantPresent", "discountEligibleVariantPresent", reader),
            promotionId = localpromotionId,
            promoOffer = localpromoOffer,
            state = localstate,
            discount = localdiscount,
            maxPerTxn = localmaxPerTxn,
            maxPerOrder = localmaxPerOrder
        )
    }

    override fun toJson(writer: JsonWriter, value: PromoDiscount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountEligible")
        this.booleanAdapter.toJson(writer, value.discountEligible)
        writer.name("discountEligibleVariantPresent")
        // Writes the flag, then the name of the next property
        JsonNullableWriter.writeBooleanAndName(value.discountEligibleVariantPresent, this.booleanAdapter, writer, "promotionId")
        this.stringAdapter.toJson(writer, value.promotionId)
        writer.name("promoOffer")
        this.stringAdapter.toJson(writer, value.promoOffer)
        writer.name("state")
        this.stringAdapter.toJson(writer, value.state)
        writer.name("discount")
        this.doubleAdapter.toJson(writer, value.discount)
        writer.name("maxPerTxn")
        this.integerAdapter.toJson(writer, value.maxPerTxn)
        writer.name("maxPerOrder")
        this.integerAdapter.toJson(writer, value.maxPerOrder)
        writer.endObject()
    }
}
