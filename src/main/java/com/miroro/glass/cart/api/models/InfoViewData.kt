/*
 * Parcelable pair of a visibility flag and a text message. writeToParcel stores the flag and then
 * the text, and InfoViewDataCreator reads them back in that order. equals, hashCode and toString
 * use both fields.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

class InfoViewData(val showInfoView: Boolean, val infoText: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (showInfoView) 1 else 0)
        parcel.writeString(infoText)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoViewData) return false

        if (showInfoView != other.showInfoView) return false
        if (infoText != other.infoText) return false

        return true
    }

    override fun hashCode(): Int {
        val result = showInfoView.hashCode()
        // The Boolean hash is multiplied by 31 and the text hash is added, so objects that are
        // equal by equals hash alike.
        return result * 31 + infoText.hashCode()
    }

    override fun toString(): String {
        return "InfoViewData(showInfoView=$showInfoView, infoText=$infoText)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoViewData> = InfoViewDataCreator()
    }

    class InfoViewDataCreator : Parcelable.Creator<InfoViewData> {
        override fun createFromParcel(parcel: Parcel): InfoViewData {
            return InfoViewData(parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InfoViewData?> {
            return arrayOfNulls(size)
        }
    }
}
