/*
 * Carries one optional flag saying whether a subscription is transactable. It is parsed from JSON
 * by a Moshi-generated adapter and parcelled for Android. The nullable Boolean is stored as a
 * presence int followed by a value int.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Subscription(
    val isSubscriptionTransactable: Boolean? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                return Subscription(
                    isSubscriptionTransactable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Subscription?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Null writes a single 0, true writes 1,1, and false writes 1,0. createFromParcel
            // reads the second int only when the first is non-zero.
            if (isSubscriptionTransactable == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isSubscriptionTransactable) 1 else 0)
            }
        }
    }
}
