/*
 * Parcelable pair of a request code and a boolean status. It overrides the generated hashCode and
 * toString.
 */
package com.miroro.glass.membership.model.signup

import android.os.Parcel
import android.os.Parcelable

data class NotificationData(
    val requestCode: Int,
    val status: Boolean,
) : Parcelable {

    // status comes first in hashCode and toString
    override fun hashCode(): Int = status.hashCode() * 31 + requestCode.hashCode()

    override fun toString(): String = "NotificationData(status=$status, requestCode=$requestCode)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel order is status then requestCode, the reverse of the constructor order.
        // createFromParcel reads them in parcel order through named arguments.
        dest.writeInt(if (status) 1 else 0)
        dest.writeInt(requestCode)
    }

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(
                status = parcel.readInt() != 0,
                requestCode = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
