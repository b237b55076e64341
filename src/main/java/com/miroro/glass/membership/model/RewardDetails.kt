/*
 * Parcelable wrapper around a single required display string, marked for a generated Moshi
 * adapter.
 */
package com.miroro.glass.membership.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardDetails(
    val displayText: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardDetails> {
        /**
         * readString() can return null, and the assertion then throws, because displayText is
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel) = RewardDetails(
            displayText = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RewardDetails>(size)
    }
}
