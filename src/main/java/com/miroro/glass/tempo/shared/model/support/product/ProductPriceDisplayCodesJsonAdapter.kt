/*
 * Converts ProductPriceDisplayCodes to and from a JSON object with twelve named keys. fromJson
 * matches each key against a fixed options list and reads its value with a shared Boolean or
 * String adapter. It also clears the bit in mask0 whose position equals that key's index in the
 * list. After the object ends, the mask decides between the plain constructor and Kotlin's
 * defaults constructor, which is looked up once by reflection and cached. toJson writes all twelve
 * keys back in the options order.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class ProductPriceDisplayCodesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductPriceDisplayCodes>() {
    /**
     * Each name's position here is both the index selectName returns and the bit used in mask0, so
     * reordering or inserting names must be matched in the when branches and in the defaults
     * constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clearance",
            "eligibleForAssociateDiscount", "finalCostByWeight", "hidePriceForSOI",
            "priceDisplayCondition", "reducedPrice", "rollback", "submapType", "strikethrough",
            "unitPriceDisplayCondition", "unitOfMeasure", "isB2BPrice")

    /**
     * One Boolean adapter serves all eight flag keys, not just clearance; it uses the boxed type
     * so that a JSON null can come back as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "clearance")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "priceDisplayCondition")

    /**
     * Holds the defaults constructor after its first reflective lookup; volatile so other threads
     * see the stored reference, and if two threads race, both look up the same constructor and
     * either write stands.
     */
    @Volatile
    private var constructorRef: Constructor<ProductPriceDisplayCodes>? = null

    /**
     * The capacity 46 is the exact length of the result: 21 characters for the prefix, 24 for the
     * class name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProductPriceDisplayCodes").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductPriceDisplayCodes {
        // Starts with all 32 bits set, meaning every parameter should take its default; reading a
        // key clears only that key's bit.
        var mask0 = -1
        reader.beginObject()
        var clearance: Boolean? = null
        var eligibleForAssociateDiscount: Boolean? = null
        var finalCostByWeight: Boolean? = null
        var hidePriceForSOI: Boolean? = null
        var priceDisplayCondition: String? = null
        var reducedPrice: Boolean? = null
        var rollback: Boolean? = null
        var submapType: String? = null
        var strikethrough: Boolean? = null
        var unitPriceDisplayCondition: String? = null
        var unitOfMeasure: String? = null
        var isB2BPrice: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its whole
                    // value, nested or not, are skipped and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here yields null, and because the bit is still cleared the
                    // result keeps null instead of the default false; a repeated key overwrites
                    // the earlier value.
                    clearance = booleanAdapter.fromJson(reader)
                    // 0xfffffffe clears bit 0, the index of clearance; each later branch clears
                    // bit n for option n, for example rollback at index 6 clears 0x40.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    eligibleForAssociateDiscount = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    finalCostByWeight = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    hidePriceForSOI = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    priceDisplayCondition = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    reducedPrice = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    rollback = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    submapType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    strikethrough = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    unitPriceDisplayCondition = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    unitOfMeasure = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    isB2BPrice = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Every field was present: call the primary constructor; otherwise let the defaults constructor fill the gaps.
        return if (mask0 == 0xfffff000.toInt()) {
            // Reached only when bits 0 through 11 are all cleared, so mask0 equals 0xfffff000; the
            // upper 20 bits keep their starting value.
            ProductPriceDisplayCodes(
                clearance = clearance,
                eligibleForAssociateDiscount = eligibleForAssociateDiscount,
                finalCostByWeight = finalCostByWeight,
                hidePriceForSOI = hidePriceForSOI,
                priceDisplayCondition = priceDisplayCondition,
                reducedPrice = reducedPrice,
                rollback = rollback,
                submapType = submapType,
                strikethrough = strikethrough,
                unitPriceDisplayCondition = unitPriceDisplayCondition,
                unitOfMeasure = unitOfMeasure,
                isB2BPrice = isB2BPrice
            )
        } else {
            // Example: JSON with only clearance and rollback leaves mask0 at 0xffffffbe, so the
            // other ten parameters get their declared defaults while those two keep the parsed
            // values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
            (ProductPriceDisplayCodes::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it })
            // The defaults constructor takes the twelve values, then the mask, where a set bit
            // means the declared default is used and the passed value ignored, then a marker
            // passed as null.
            localConstructor.newInstance(
                /* clearance = */ clearance,
                /* eligibleForAssociateDiscount = */ eligibleForAssociateDiscount,
                /* finalCostByWeight = */ finalCostByWeight,
                /* hidePriceForSOI = */ hidePriceForSOI,
                /* priceDisplayCondition = */ priceDisplayCondition,
                /* reducedPrice = */ reducedPrice,
                /* rollback = */ rollback,
                /* submapType = */ submapType,
                /* strikethrough = */ strikethrough,
                /* unitPriceDisplayCondition = */ unitPriceDisplayCondition,
            /* unitOfMeasure = */ unitOfMeasure,
            /* isB2BPrice = */ isB2BPrice,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Throws on a null top-level value rather than writing JSON null; each key is written in
     * options order, and its property value is passed to the value adapter as is, null included.
     */
    override fun toJson(writer: JsonWriter, value: ProductPriceDisplayCodes?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clearance")
        booleanAdapter.toJson(writer, value.clearance)
        writer.name("eligibleForAssociateDiscount")
        booleanAdapter.toJson(writer, value.eligibleForAssociateDiscount)
        writer.name("finalCostByWeight")
        booleanAdapter.toJson(writer, value.finalCostByWeight)
        writer.name("hidePriceForSOI")
        booleanAdapter.toJson(writer, value.hidePriceForSOI)
        writer.name("priceDisplayCondition")
        stringAdapter.toJson(writer, value.priceDisplayCondition)
        writer.name("reducedPrice")
        booleanAdapter.toJson(writer, value.reducedPrice)
        writer.name("rollback")
        booleanAdapter.toJson(writer, value.rollback)
        writer.name("submapType")
        stringAdapter.toJson(writer, value.submapType)
        writer.name("strikethrough")
        booleanAdapter.toJson(writer, value.strikethrough)
        writer.name("unitPriceDisplayCondition")
        stringAdapter.toJson(writer, value.unitPriceDisplayCondition)
        writer.name("unitOfMeasure")
        stringAdapter.toJson(writer, value.unitOfMeasure)
        writer.name("isB2BPrice")
        booleanAdapter.toJson(writer, value.isB2BPrice)
        writer.endObject()
    }
}
