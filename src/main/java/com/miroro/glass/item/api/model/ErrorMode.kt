/*
 * Defines the error states that can accompany an add-on services selection, each able to cross a
 * Parcel. The selection model writes the chosen state with its class name, so the creator of that
 * exact subtype is used when reading.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

sealed class ErrorMode : Parcelable {

    data object HaulAwayMode : ErrorMode() {

        @JvmField
        val CREATOR: Parcelable.Creator<HaulAwayMode> = HaulAwayModeCreator()

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Marker value; the creator reads it back and returns the singleton.
            parcel.writeInt(1)
        }

        internal class HaulAwayModeCreator : Parcelable.Creator<HaulAwayMode> {
            override fun createFromParcel(parcel: Parcel): HaulAwayMode {
                // The marker is consumed so the parcel position stays aligned, and the singleton
                // is returned so identity checks still match.
                parcel.readInt()
                return HaulAwayMode
            }

            override fun newArray(size: Int): Array<HaulAwayMode?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GenericMode(val genericErrorMessage: String?) : ErrorMode() {

        companion object{

            @JvmField
            val CREATOR: Parcelable.Creator<GenericMode> = GenericModeCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(genericErrorMessage)
        }
        internal class GenericModeCreator : Parcelable.Creator<GenericMode> {
            override fun createFromParcel(parcel: Parcel): GenericMode {
                return GenericMode(parcel.readString())
            }

            override fun newArray(size: Int): Array<GenericMode?> {
                return arrayOfNulls(size)
            }
        }
    }
}
