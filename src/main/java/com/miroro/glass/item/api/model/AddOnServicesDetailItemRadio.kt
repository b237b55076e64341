/*
 * Holds one add-on service shown as a radio option and copies it to and from an Android Parcel.
 * Unlike the check-box entry, it also carries a recommended flag. The writer and RadioCreator must
 * agree on field order because the Parcel stores only values.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class AddOnServicesDetailItemRadio(
    val serviceKey: String,
    val serviceName: String,
    val serviceSubText: String,
    val servicePrice: String,
    val isServiceRecommended: Boolean,
    val isServiceSelected: Boolean,
    val isEnabled: Boolean,
    val serviceOfferId: String,
    val serviceOfferIdList: List<String>,
    val usItemId: String
) : AddOnServicesDetailItem() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddOnServicesDetailItemRadio> = RadioCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceKey)
        parcel.writeString(serviceName)
        parcel.writeString(serviceSubText)
        parcel.writeString(servicePrice)
        // The three flags go as ints in the order recommended, selected, enabled. Swapping any two
        // would silently mix them up on read, since all three are plain ints.
        parcel.writeInt(if (isServiceRecommended) 1 else 0)
        parcel.writeInt(if (isServiceSelected) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(serviceOfferId)
        // writeStringList stores the count and then each string, and createStringArrayList reads
        // the same layout into a new ArrayList.
        parcel.writeStringList(serviceOfferIdList)
        parcel.writeString(usItemId)
    }

    internal class RadioCreator : Parcelable.Creator<AddOnServicesDetailItemRadio> {
        override fun createFromParcel(parcel: Parcel): AddOnServicesDetailItemRadio {
            return AddOnServicesDetailItemRadio(
                serviceKey = parcel.readString()!!,
                serviceName = parcel.readString()!!,
                serviceSubText = parcel.readString()!!,
                servicePrice = parcel.readString()!!,
                isServiceRecommended = parcel.readInt() != 0,
                isServiceSelected = parcel.readInt() != 0,
                isEnabled = parcel.readInt() != 0,
                serviceOfferId = parcel.readString()!!,
                serviceOfferIdList = parcel.createStringArrayList()!!,
                usItemId = parcel.readString()!!
            )
        }

        /**
         * Called by the framework to size typed arrays for this Parcelable.
         */
        override fun newArray(size: Int): Array<AddOnServicesDetailItemRadio?> {
            return arrayOfNulls(size)
        }
    }
}
