/*
 * Converts RewardsDetails to and from a JSON object with Moshi. toJson writes all five keys in a
 * fixed order. fromJson accepts the keys in any order and skips unknown ones. It records each key
 * it sees by clearing one bit of an int mask. If every key was present it calls the primary
 * constructor. Otherwise it calls Kotlin's default-argument constructor through reflection, which
 * fills the missing fields with the defaults declared in RewardsDetails. That constructor is
 * looked up once and then cached in a volatile field.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fulfillment.RewardSubType
import java.lang.reflect.Constructor

class RewardsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RewardsDetails>() {
    /**
     * The position of each name here is the index selectName returns, and index i clears bit i of
     * the mask in fromJson. Reordering these names shifts which branch handles which key.
     */
    val options = JsonReader.Options.of(
        "displayMsg", "totalCashBack", "strikeOut", "subType", "promotions",
    )
    val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "displayMsg")
    val priceAdapter = moshi.adapter<Price?>(Price::class.java, emptySet(), "totalCashBack")
    val rewardSubtypeAdapter = moshi.adapter<RewardSubType?>(RewardSubType::class.java, emptySet(), "subType")
    val rewardListAdapter =
        moshi.adapter<List<RewardPromotions>?>(
            Types.newParameterizedType(
                List::class.java,
                RewardPromotions::class.java,
            ),
            emptySet(),
            "promotions",
        )

    @Volatile
    var rewardsDetailsConstructor: Constructor<RewardsDetails>? = null

    override fun toJson(writer: JsonWriter, value: RewardsDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayMsg")
        stringAdapter.toJson(writer, value.displayMsg)
        writer.name("totalCashBack")
        priceAdapter.toJson(writer, value.totalCashBack)
        writer.name("strikeOut")
        priceAdapter.toJson(writer, value.strikeOut)
        writer.name("subType")
        rewardSubtypeAdapter.toJson(writer, value.subType)
        writer.name("promotions")
        rewardListAdapter.toJson(writer, value.promotions)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RewardsDetails {
        var displayMsg: String? = null
        var totalCashBack: Price? = null
        var strikeOut: Price? = null
        var subType: RewardSubType? = null
        var promotions: List<RewardPromotions>? = null
        // The mask starts with all bits set. Example: JSON with only displayMsg and subType clears
        // bits 0 and 3, giving 0xfffffff6; bits 1, 2 and 4 stay set for totalCashBack, strikeOut
        // and promotions.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values, so extra JSON fields do
                    // not cause a parse failure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null still clears the bit, so displayMsg becomes null
                    // rather than its default of an empty string.
                    displayMsg = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    totalCashBack = priceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    strikeOut = priceAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    // subType cannot be null in RewardsDetails, so an explicit JSON null throws a
                    // JsonDataException via unexpectedNull. A missing key is allowed and falls
                    // back to UNKNOWN.
                    subType =
                        rewardSubtypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subType",
                                "subType",
                                reader,
                            )
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    promotions = rewardListAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared, so every key was present. subType is then
        // non-null, because a null would have thrown above, which makes the !! safe.
        return if (mask == 0xffffffe0.toInt()) {
            RewardsDetails(displayMsg, totalCashBack, strikeOut, subType!!, promotions)
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the mask of missing fields
            val localConstructor: Constructor<RewardsDetails> =
                this.rewardsDetailsConstructor ?: RewardsDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    Price::class.java,
                    Price::class.java,
                    RewardSubType::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.rewardsDetailsConstructor = it
                }
            // The mask fills the int parameter and null fills the marker slot; each bit still set
            // makes the constructor use that field's default. Example: mask 0xfffffff7 (only
            // subType seen) yields displayMsg "" and null for totalCashBack, strikeOut and
            // promotions.
            localConstructor.newInstance(displayMsg, totalCashBack, strikeOut, subType, promotions, mask, null)
        }
    }

    /**
     * The capacity 36 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RewardsDetails)") }
}
