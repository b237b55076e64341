/*
 * Parcelable launch extra holding two strings, written and read back in the same order. On read,
 * CREATOR asserts each string is non-null, so a null read throws.
 */
package com.miroro.glass.helpcenter.api.models.chat_onboard

import android.os.Parcel
import android.os.Parcelable

class FraudCheckExtra(
    val primaryValue: String,
    val secondaryValue: String
): ChatOnboardLaunchExtra() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(primaryValue)
        dest.writeString(secondaryValue)
    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<FraudCheckExtra> {
        override fun createFromParcel(parcel: Parcel): FraudCheckExtra {
            // Kotlin evaluates arguments left to right, so primaryValue is read first.
            return FraudCheckExtra(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FraudCheckExtra?> {
            return arrayOfNulls(size)
        }

    }
}
