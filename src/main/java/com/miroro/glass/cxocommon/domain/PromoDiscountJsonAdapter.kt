/*
 * Converts PromoDiscount to and from a JSON object with fourteen named properties, giving each
 * value to a Moshi adapter chosen by its type. fromJson reads the values into local variables and
 * records in an int bit mask which names it saw. When all fourteen were present it calls the
 * primary constructor. Otherwise it calls a constructor looked up by reflection, which takes the
 * mask and fills the unseen properties from the class defaults; that constructor is cached after
 * its first lookup. toJson writes every property back in the same fixed order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import cxo.fulfillment.PromoState

class PromoDiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromoDiscount>() {

    /**
     * Option indexes 0 to 13 are both the branch numbers in fromJson and the bit positions in the
     * mask (index 5, discount, clears 0x20), so reordering these names means changing both
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discountEligible", "discountEligibleVariantPresent", "promotionId", "promoOffer", "state", "discount", "maxPerTxn", "maxPerOrder", "type", "minQuantity", "awardValue", "expiry", "description", "term")

    /**
     * Shared by both flag properties; a JSON null for either ends in an exception rather than a
     * value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "discountEligible")

    /**
     * One nullable string adapter serves promotionId, promoOffer, type, expiry, description and
     * term, so a JSON null for any of them is stored as null rather than rejected.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "promotionId")

    private val stateAdapter: JsonAdapter<PromoState> =
        moshi.adapter(PromoState::class.java, emptySet(), "state")

    /**
     * A boxed Double, so discount can hold null, unlike awardValue, which uses the primitive
     * adapter below.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

    /**
     * Shared by maxPerTxn, maxPerOrder and minQuantity.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxPerTxn")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "awardValue")

    /**
     * Set on the first fromJson call that lacks a property. Volatile makes a stored constructor
     * visible to other threads; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PromoDiscount>? = null

    /**
     * Capacity 35 is the exact length of the label "GeneratedJsonAdapter(PromoDiscount)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PromoDiscount").append(')') }

    override fun fromJson(reader: JsonReader): PromoDiscount {
        // These starting values only fill constructor slots: when a property is absent its mask
        // bit stays set, and the constructor uses the class default in its place.
        var discountEligible: Boolean? = false
        var discountEligibleVariantPresent: Boolean? = false
        var promotionId: String? = null
        var promoOffer: String? = null
        var state: PromoState? = null
        var discount: Double? = null
        var maxPerTxn: Int? = 0
        var maxPerOrder: Int? = 0
        var type: String? = null
        var minQuantity: Int? = 0
        var awardValue: Double? = 0.0
        var expiry: String? = null
        var description: String? = null
        var term: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to the constructor defaults
        var mask0 = -1
        reader.beginObject()
        // A repeated name is read again: its later value replaces the earlier one, and its bit
        // stays clear.
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value; unknown properties are thus ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property throws. For the nullable string
                    // properties and for discount, a null is stored and the bit is still cleared,
                    // so an explicit null overrides the default.
                    discountEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountEligible", "discountEligible", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    discountEligibleVariantPresent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountEligibleVariantPresent", "discountEligibleVariantPresent", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    promotionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    promoOffer = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    state = stateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    discount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    maxPerTxn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPerTxn", "maxPerTxn", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    maxPerOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPerOrder", "maxPerOrder", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    minQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minQuantity", "minQuantity", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    awardValue = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awardValue", "awardValue", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    expiry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    term = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present: use the primary constructor directly
        if (mask0 == -16384) {
            // None of these casts can fail: every non-null property either received a value or
            // fromJson already threw.
            return PromoDiscount(
                discountEligible = discountEligible as Boolean,
                discountEligibleVariantPresent = discountEligibleVariantPresent as Boolean,
                promotionId = promotionId,
                promoOffer = promoOffer,
                state = state as PromoState,
                discount = discount,
                maxPerTxn = maxPerTxn as Int,
                maxPerOrder = maxPerOrder as Int,
                type = type,
                minQuantity = minQuantity as Int,
                awardValue = awardValue as Double,
                expiry = expiry,
                description = description,
                term = term
            )
        }
        // Matches the fourteen property types followed by an Int for the mask and the marker
        // class, which is the signature Kotlin gives a constructor with default arguments.
        val localConstructor: Constructor<PromoDiscount> = this.constructorRef
            ?: PromoDiscount::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                PromoState::class.java,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            discountEligible,
            discountEligibleVariantPresent,
            promotionId,
            promoOffer,
            state,
            discount,
            maxPerTxn,
            maxPerOrder,
            type,
            minQuantity,
            awardValue,
            expiry,
            description,
            term,
            mask0,
            null
        )
    }

    /**
     * Accepts only a non-null value; callers that may pass null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PromoDiscount?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every name is written, including nullable properties that hold null; whether those nulls
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("discountEligible")
        booleanAdapter.toJson(writer, value_.discountEligible)
        writer.name("discountEligibleVariantPresent")
        booleanAdapter.toJson(writer, value_.discountEligibleVariantPresent)
        writer.name("promotionId")
        stringAdapter.toJson(writer, value_.promotionId)
        writer.name("promoOffer")
        stringAdapter.toJson(writer, value_.promoOffer)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("maxPerTxn")
        intAdapter.toJson(writer, value_.maxPerTxn)
        writer.name("maxPerOrder")
        intAdapter.toJson(writer, value_.maxPerOrder)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("minQuantity")
        intAdapter.toJson(writer, value_.minQuantity)
        writer.name("awardValue")
        doubleAdapter.toJson(writer, value_.awardValue)
        writer.name("expiry")
        stringAdapter.toJson(writer, value_.expiry)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
