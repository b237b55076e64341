/*
 * Error extra with no fields. writeToParcel writes one constant int, and CREATOR consumes it and
 * returns the shared instance, so every unparcelled value is that same object.
 */
package com.miroro.glass.helpcenter.api.models.chat_onboard

import android.os.Parcel
import android.os.Parcelable

class ErrorExtra: ChatOnboardLaunchExtra() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    companion object  {
        @JvmField
        val instance: ErrorExtra = ErrorExtra()
        @JvmField
        val CREATOR = object: Parcelable.Creator<ErrorExtra> {
            override fun createFromParcel(source: Parcel): ErrorExtra {
                // Reading the int keeps the parcel position in step with what writeToParcel wrote.
                source.readInt()
                return instance
            }

            override fun newArray(size: Int): Array<ErrorExtra?> {
                return arrayOfNulls(size)
            }

        }
    }
}
