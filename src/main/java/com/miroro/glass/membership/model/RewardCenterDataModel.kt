/*
 * Parcelable model pairing an optional error with optional MembershipRewards, also marked for a
 * generated Moshi adapter. Each nullable field is parcelled as an int presence flag, 0 for absent
 * and 1 for present, followed by the object's own parcel data when present. createFromParcel reads
 * the flags and objects back in the same order.
 */
package com.miroro.glass.membership.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardCenterDataModel(
        val error: Error?,
        val rewards: MembershipRewards?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must precede the payload so the reader knows whether an object follows, and the
        // error entry must stay ahead of rewards.
        if (error == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }

        // Rewards.
        if (rewards == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            rewards.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardCenterDataModel> {
        override fun createFromParcel(parcel: Parcel): RewardCenterDataModel {
            // Any non-zero flag counts as present, and each nested object is built by the creator
            // that parcelableCreator finds for its class.
            return with(parcel) {
                RewardCenterDataModel(
                    error = when (readInt()) {
                        0 -> null
                        else -> parcelableCreator<Error>().createFromParcel(this)
                    },
                    rewards = when (readInt()) {
                        0 -> null
                        else -> parcelableCreator<MembershipRewards>().createFromParcel(this)
                    }

                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<RewardCenterDataModel>(size)
    }
}
