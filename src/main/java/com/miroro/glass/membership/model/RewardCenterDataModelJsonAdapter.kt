/*
 * Converts RewardCenterDataModel to and from a JSON object with optional error and rewards keys,
 * handing each value to an adapter that Moshi supplies for its type. Unlike the MembershipRewards
 * adapter, fromJson throws nothing for a missing or null key: either case leaves that property
 * null.
 */
package com.miroro.glass.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RewardCenterDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<RewardCenterDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error", "rewards")
    private val errorAdapter: JsonAdapter<Error?> = moshi.adapter(Error::class.java, emptySet(), "error")
    private val rewardsAdapter: JsonAdapter<MembershipRewards?> = moshi.adapter(MembershipRewards::class.java, emptySet(), "rewards")

    /**
     * A repeated key overwrites the earlier value, and keys other than error and rewards are
     * skipped along with their values. For example, {"rewards":null,"x":1} yields
     * RewardCenterDataModel(null, null).
     */
    override fun fromJson(reader: JsonReader): RewardCenterDataModel? {
        var error: Error? = null
        var rewards: MembershipRewards? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    if (i == 1) rewards = rewardsAdapter.fromJson(reader)
                } else error = errorAdapter.fromJson(reader)
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return RewardCenterDataModel(
                error = error,
                rewards = rewards
        )
    }

    /**
     * Both names are always written, and a null property goes to its adapter unchanged; a null
     * model throws instead of being written.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RewardCenterDataModel?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.name("rewards")
        rewardsAdapter.toJson(writer, value_.rewards)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardCenterDataModel)"

}
