/*
 * Converts PromoDiscount to and from JSON objects with Moshi. It reads twelve known keys and skips
 * any others. fromJson stores each value in a local and clears one bit of an int mask per key
 * seen. If every key was present it calls the primary constructor; otherwise it calls the Kotlin
 * defaults constructor through reflection, so absent keys take the class's declared defaults. That
 * constructor is looked up once and cached in a volatile field, and toJson writes all twelve keys
 * in a fixed order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import cxo.fulfillment.JsonNullableWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import text.StringFormat

class PromoDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<PromoDiscount>() {

    /**
     * selectName returns a name's position in this list, and each when branch in fromJson is keyed
     * by that index, so inserting or reordering a name shifts every branch after it; note that the
     * key "min" feeds minQuantity and "type" feeds promoType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discountEligible", "discountEligibleVariantPresent", "promotionId", "promoOffer", "state", "discount",
        "maxPerTxn", "maxPerOrder", "min", "awardValue", "type", "showOtherEligibleItemsCTA"
    )

    /**
     * Shared by both required flags; like the adapters below, it serves every field of its type,
     * and the name argument is only the first of those fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "discountEligible"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "promotionId"
    )

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "discount"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "maxPerTxn"
    )

    /**
     * Boxed Boolean type, so a JSON null for showOtherEligibleItemsCTA is kept as null instead of
     * being rejected like the two primitive flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "showOtherEligibleItemsCTA"
    )

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<PromoDiscount>? = null

    override fun fromJson(reader: JsonReader): PromoDiscount {
        reader.beginObject()

        var discountEligible = false
        var discountEligibleVariantPresent: Boolean? = false
        var promotionId: String? = null
        var promoOffer: String? = null
        var state: String? = null
        var discount: Double? = null
        var maxPerTxn: Int? = null
        var maxPerOrder: Int? = null
        var minQuantity: Int? = null
        var awardValue: Double? = null
        var promoType: String? = null
        var showOtherEligibleItemsCTA: Boolean? = null
        // All bits start set and key index i clears bit i, so any bit still set at the end marks a
        // parameter whose default must be used.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for either flag throws rather than falling back to a default,
                    // because both constructor parameters are primitive booleans.
                    discountEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discountEligible", "discountEligible", reader
                    )
                    mask = mask and (1.inv())
                }
                1 -> {
                    discountEligibleVariantPresent = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "discountEligibleVariantPresent", "discountEligibleVariantPresent", reader
                        )
                    mask = mask and (2.inv())
                }
                2 -> {
                    promotionId = stringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                3 -> {
                    promoOffer = stringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    state = stringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    discount = doubleAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
                6 -> {
                    maxPerTxn = intAdapter.fromJson(reader)
                    mask = mask and (64.inv())
                }
                7 -> {
                    maxPerOrder = intAdapter.fromJson(reader)
                    mask = mask and (128.inv())
                }
                8 -> {
                    minQuantity = intAdapter.fromJson(reader)
                    mask = mask and (256.inv())
                }
                9 -> {
                    awardValue = doubleAdapter.fromJson(reader)
                    mask = mask and (512.inv())
                }
                10 -> {
                    promoType = stringAdapter.fromJson(reader)
                    mask = mask and (1024.inv())
                }
                11 -> {
                    showOtherEligibleItemsCTA = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (2048.inv())
                }
            }
        }
        reader.endObject()

        // -4096 is the mask with bits 0 through 11 cleared, meaning all twelve keys were seen; a
        // body holding only promotionId leaves mask = -1 and not 4 = -5, so the reflective path
        // runs.
        return if (mask == -4096) {
            // The !! below cannot fail, since reaching this branch means key 1 was read and a null
            // there already threw.
            PromoDiscount(
                discountEligible,
                discountEligibleVariantPresent!!,
                promotionId,
                promoOffer,
                state,
                discount,
                maxPerTxn,
                maxPerOrder,
                minQuantity,
                awardValue,
                promoType,
                showOtherEligibleItemsCTA
            )
        } else {
            // The twelve property types plus the int mask and marker parameter must match
            // PromoDiscount's defaults constructor exactly, or the lookup throws
            // NoSuchMethodException.
            val ctor = constructorRef ?: PromoDiscount::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Locals for absent keys still hold their initial values, but the constructor replaces
            // them with declared defaults wherever the mask bit is set; the final null fills the
            // marker slot.
            ctor.newInstance(
                discountEligible,
                discountEligibleVariantPresent,
                promotionId,
                promoOffer,
                state,
                discount,
                maxPerTxn,
                maxPerOrder,
                minQuantity,
                awardValue,
                promoType,
                showOtherEligibleItemsCTA,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoDiscount?) {
        // Callers that need null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountEligible")
        booleanAdapter.toJson(writer, value.discountEligible)
        writer.name("discountEligibleVariantPresent")
        // No writer.name call precedes the promotionId value below; that key string is handed to
        // the helper along with the flag, so promotionId's key depends on this call.
        JsonNullableWriter.writeBooleanAndName(value.discountEligibleVariantPresent, booleanAdapter, writer, "promotionId")
        stringAdapter.toJson(writer, value.promotionId)
        writer.name("promoOffer")
        stringAdapter.toJson(writer, value.promoOffer)
        writer.name("state")
        // The "state" key is written from the _state property.
        stringAdapter.toJson(writer, value._state)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.name("maxPerTxn")
        intAdapter.toJson(writer, value.maxPerTxn)
        writer.name("maxPerOrder")
        intAdapter.toJson(writer, value.maxPerOrder)
        writer.name("min")
        intAdapter.toJson(writer, value.minQuantity)
        writer.name("awardValue")
        doubleAdapter.toJson(writer, value.awardValue)
        writer.name("type")
        stringAdapter.toJson(writer, value.promoType)
        writer.name("showOtherEligibleItemsCTA")
        nullableBooleanAdapter.toJson(writer, value.showOtherEligibleItemsCTA)
        writer.endObject()
    }

    override fun toString(): String {
        return StringFormat.build(35, "GeneratedJsonAdapter(PromoDiscount)")
    }
}
