/*
 * Holds an optional money-saved text and an optional numeric value, both null by default. It
 * writes them into a Parcel: the text as a nullable string, the number behind an int presence
 * flag.
 */
package com.miroro.glass.membership.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class MembershipSavings(val moneySaved: String? = null, val moneySavedValue: Int? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MembershipSavings> {
            override fun createFromParcel(source: Parcel): MembershipSavings {
                val moneySaved = source.readString()
                // 0 means null; otherwise a second int carries the value, so writes and reads must
                // keep this order.
                val moneySavedValue = if (source.readInt() == 0) null else source.readInt()
                return MembershipSavings(moneySaved, moneySavedValue)
            }

            override fun newArray(size: Int): Array<MembershipSavings?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(moneySaved)
        if (moneySavedValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(moneySavedValue)
        }
    }
}
