/*
 * Converts MembershipRewards to and from a JSON object with two required keys, currentBalance and
 * lifetimeEarnings, each holding a RewardDetails object. Both directions pass the nested objects
 * through one RewardDetails adapter taken from the given Moshi instance. fromJson matches names
 * against a prebuilt options table and checks afterwards that both keys were seen.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipRewardsJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipRewards>() {
    /**
     * The positions here are the indices selectName returns: 0 for currentBalance, 1 for
     * lifetimeEarnings, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currentBalance", "lifetimeEarnings")
    private val listOfRewardDetailsAdapter: JsonAdapter<RewardDetails> = moshi.adapter(RewardDetails::class.java, emptySet(), "currentBalance")

    /**
     * Keys may come in any order, and a repeated key keeps its last value. An explicit JSON null
     * throws unexpectedNull at once, while a key absent from the whole object throws
     * missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): MembershipRewards? {
        var currentBalance: RewardDetails? = null
        var lifetimeEarnings: RewardDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    if (i == 1 && (listOfRewardDetailsAdapter.fromJson(reader).also({ lifetimeEarnings = it }) == null)) {
                        throw Util.unexpectedNull("lifetimeEarnings", "lifetimeEarnings", reader)
                    }
                } else if (listOfRewardDetailsAdapter.fromJson(reader).also({ currentBalance = it }) == null) {
                    throw Util.unexpectedNull("currentBalance", "currentBalance", reader)
                }
            } else {
                // Unknown keys are consumed together with their values, so the reader stays on the
                // next name.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        if (currentBalance == null) {
            throw Util.missingProperty("currentBalance", "currentBalance", reader)
        }
        if (lifetimeEarnings == null) {
            throw Util.missingProperty("lifetimeEarnings", "lifetimeEarnings", reader)
        }

        return MembershipRewards(currentBalance!!, lifetimeEarnings!!)
    }


    /**
     * Writes both keys in a fixed order; a null value is rejected, so nullable use needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: MembershipRewards?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentBalance")
        listOfRewardDetailsAdapter.toJson(writer, value_.currentBalance)
        writer.name("lifetimeEarnings")
        listOfRewardDetailsAdapter.toJson(writer, value_.lifetimeEarnings)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MembershipRewards)"

}
