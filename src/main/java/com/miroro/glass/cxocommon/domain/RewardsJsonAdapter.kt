/*
 * Converts Rewards to and from a JSON object with Moshi, using the same scheme for twelve keys.
 * toJson writes every key in a fixed order. fromJson reads keys in any order, skips unknown ones
 * and clears one mask bit per key it sees. When all twelve keys are present it calls the primary
 * constructor. Otherwise it calls the default-argument constructor through reflection, caching it
 * after the first lookup. Fields of the same type share one adapter: one Int adapter serves both
 * quantities and one String adapter serves seven fields.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import cxo.fulfillment.ClipState
import java.lang.reflect.Constructor

class RewardsJsonAdapter(moshi: Moshi) : JsonAdapter<Rewards>() {
    /**
     * Index i in this list clears bit i (1 shl i). Adding a key needs a new branch, a new bit, a
     * new all-present value in place of 0xfffff000, and a new parameter in both constructor calls.
     */
    val options = JsonReader.Options.of(
        "eligible",
        "state",
        "minQuantity",
        "maxQuantity",
        "rewardAmt",
        "promotionId",
        "selectionToken",
        "cbOffer",
        "term",
        "expiry",
        "description",
        "rewardMultiplierStr",
    )
    /**
     * javaObjectType selects the boxed java.lang.Boolean, so the adapter can hand back null; the
     * Integer and Double adapters below are boxed in the same way.
     */
    val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "eligible")
    val rewardStateAdapter = moshi.adapter<ClipState?>(ClipState::class.java, emptySet(), "state")
    val integerAdapter = moshi.adapter<Int?>(Integer::class.java, emptySet(), "minQuantity")
    val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "rewardAmt")
    /**
     * This single adapter reads and writes all seven string keys, from promotionId through
     * rewardMultiplierStr.
     */
    val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "promotionId")

    @Volatile
    var rewardsConstructor: Constructor<Rewards>? = null

    override fun toJson(writer: JsonWriter, value: Rewards?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eligible")
        booleanAdapter.toJson(writer, value.eligible)
        writer.name("state")
        rewardStateAdapter.toJson(writer, value.state)
        writer.name("minQuantity")
        integerAdapter.toJson(writer, value.minQuantity)
        writer.name("maxQuantity")
        integerAdapter.toJson(writer, value.maxQuantity)
        writer.name("rewardAmt")
        doubleAdapter.toJson(writer, value.rewardAmt)
        writer.name("promotionId")
        stringAdapter.toJson(writer, value.promotionId)
        writer.name("selectionToken")
        stringAdapter.toJson(writer, value.selectionToken)
        writer.name("cbOffer")
        stringAdapter.toJson(writer, value.cbOffer)
        writer.name("term")
        stringAdapter.toJson(writer, value.term)
        writer.name("expiry")
        stringAdapter.toJson(writer, value.expiry)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("rewardMultiplierStr")
        stringAdapter.toJson(writer, value.rewardMultiplierStr)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Rewards {
        var eligible: Boolean? = null
        var state: ClipState? = null
        var minQuantity: Int? = null
        var maxQuantity: Int? = null
        var rewardAmt: Double? = null
        var promotionId: String? = null
        var selectionToken: String? = null
        var cbOffer: String? = null
        var term: String? = null
        var expiry: String? = null
        var description: String? = null
        var rewardMultiplierStr: String? = null
        // Example: JSON holding only eligible, state and rewardAmt clears bits 0, 1 and 4, leaving
        // mask 0xffffffec.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // No branch here rejects null, so an explicit JSON null is stored and its bit
                    // is cleared, unlike a missing key, which leaves the bit set.
                    eligible = booleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    state = rewardStateAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    minQuantity = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    maxQuantity = integerAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    rewardAmt = doubleAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    promotionId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    selectionToken = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    cbOffer = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    term = stringAdapter.fromJson(reader)
                    // The masks keep doubling the cleared bit: term is index 8, so bit 0x100 is
                    // cleared.
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    expiry = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    rewardMultiplierStr = stringAdapter.fromJson(reader)
                    // rewardMultiplierStr is index 11, the highest bit used, 0x800.
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means the low twelve bits are all cleared, so every key was seen and no
        // reflection is needed.
        return if (mask == 0xfffff000.toInt()) {
            Rewards(
                eligible,
                state,
                minQuantity,
                maxQuantity,
                rewardAmt,
                promotionId,
                selectionToken,
                cbOffer,
                term,
                expiry,
                description,
                rewardMultiplierStr,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask of missing fields
            val localConstructor: Constructor<Rewards> =
                this.rewardsConstructor ?: Rewards::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    ClipState::class.java,
                    Integer::class.java,
                    Integer::class.java,
                    Double::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Only the first partial object pays for the getDeclaredConstructor lookup;
                    // later ones reuse the cached constructor.
                    this.rewardsConstructor = it
                }
            // The mask takes the int slot and null takes the marker slot. Each bit still set tells
            // the constructor to use the default that Rewards declares for that parameter instead
            // of the null passed here.
            localConstructor.newInstance(
                eligible,
                state,
                minQuantity,
                maxQuantity,
                rewardAmt,
                promotionId,
                selectionToken,
                cbOffer,
                term,
                expiry,
                description,
                rewardMultiplierStr,
                mask,
                null,
            )
        }
    }

    /**
     * The capacity 29 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Rewards)") }
}
