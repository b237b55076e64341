/*
 * Wraps a list of AdditionalPolicyDetails so it can be passed in a Parcel, written as a count
 * followed by each element's own fields.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class PolicyViolationAdditionalData(
    val additionalDetails: List<AdditionalPolicyDetails>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<PolicyViolationAdditionalData> {
            override fun createFromParcel(parcel: Parcel): PolicyViolationAdditionalData {
                val size = parcel.readInt()
                val additionalDetails = ArrayList<AdditionalPolicyDetails>(size)
                // Elements are written inline without a class name, so each is read back through
                // the AdditionalPolicyDetails creator that parcelableCreator finds. An empty list
                // writes only a count of 0 and reads back as an empty list.
                repeat(size) { additionalDetails.add(parcelableCreator<AdditionalPolicyDetails>().createFromParcel(parcel)) }
                return PolicyViolationAdditionalData(
                    additionalDetails
                )
            }

            override fun newArray(size: Int): Array<PolicyViolationAdditionalData?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(additionalDetails.size)
        for (details in additionalDetails) {
            details.writeToParcel(parcel, flags)
        }
    }
}
