/*
 * Holds one selectable add-on service shown as a check box and copies it to and from an Android
 * Parcel. writeToParcel and CheckBoxCreator.createFromParcel must walk the fields in the same
 * order, since a Parcel carries no field names.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class AddOnServicesDetailItemCheckBox(
    val serviceKey: String,
    val serviceName: String,
    val serviceSubText: String,
    val servicePrice: String,
    val isServiceSelected: Boolean,
    val isEnabled: Boolean,
    val serviceOfferId: String,
    val serviceOfferIdList: List<String>,
    val usItemId: String
) : AddOnServicesDetailItem() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddOnServicesDetailItemCheckBox> = CheckBoxCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceKey)
        parcel.writeString(serviceName)
        parcel.writeString(serviceSubText)
        parcel.writeString(servicePrice)
        // Booleans travel as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isServiceSelected) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(serviceOfferId)
        parcel.writeStringList(serviceOfferIdList)
        parcel.writeString(usItemId)
    }

    internal class CheckBoxCreator : Parcelable.Creator<AddOnServicesDetailItemCheckBox> {
        /**
         * Every string here was written from a non-null property, so each !! read expects a value
         * in its slot.
         */
        override fun createFromParcel(parcel: Parcel): AddOnServicesDetailItemCheckBox {
            return AddOnServicesDetailItemCheckBox(
                serviceKey = parcel.readString()!!,
                serviceName = parcel.readString()!!,
                serviceSubText = parcel.readString()!!,
                servicePrice = parcel.readString()!!,
                isServiceSelected = parcel.readInt() != 0,
                isEnabled = parcel.readInt() != 0,
                serviceOfferId = parcel.readString()!!,
                serviceOfferIdList = parcel.createStringArrayList()!!,
                usItemId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddOnServicesDetailItemCheckBox?> {
            return arrayOfNulls(size)
        }
    }
}
