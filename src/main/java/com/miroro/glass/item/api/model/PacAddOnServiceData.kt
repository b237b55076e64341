/*
 * Describes one selectable add-on service option with its identifiers, price, duration, type and
 * bundle contents, and serializes it as an Android parcel. writeToParcel writes the sixteen fields
 * in declaration order, and createFromParcel reads them by position, so both sides must change
 * together. Optional strings are written directly and may come back null. The optional price,
 * duration, enums and bundle list are each guarded by an int flag, with 0 meaning absent.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import app.assist.ParcelIntegerWriter
import auth.otpauth.ParcelableListHelper
import elsatra.PacGroupType
import elsatra.PacServiceType

data class PacAddOnServiceData(
    val name: String,
    val displayName: String,
    val selectedDisplayName: String?,
    val productId: String?,
    val usItemId: String,
    val sellerId: String?,
    val offerId: String,
    val usSellerId: String?,
    val currentPrice: PacProductPrice?,
    val duration: Int?,
    val manufacturerName: String?,
    val serviceMetaData: String?,
    val serviceType: PacServiceType?,
    val serviceSubType: PacGroupType?,
    val isSelected: Boolean,
    val bundleComponents: List<PacAddOnServiceBundleComponent>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PacAddOnServiceData> {
        override fun createFromParcel(parcel: Parcel): PacAddOnServiceData {
            return PacAddOnServiceData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),

                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else PacProductPrice.CREATOR.createFromParcel(
                    parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else PacServiceType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PacGroupType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    // As in PacAddOnService, a count of 0 gives an empty list, while a leading
                    // flag of 0 gives null.
                    val size = parcel.readInt()
                    val list = ArrayList<PacAddOnServiceBundleComponent>(size)
                    var index = 0
                    // each call reads one component into the list and returns the next index
                    while (index != size) {
                        index = ParcelableListHelper.readIntoList(PacAddOnServiceBundleComponent.CREATOR, parcel, list, index, 1)
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<PacAddOnServiceData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(selectedDisplayName)
        parcel.writeString(productId)
        parcel.writeString(usItemId)
        parcel.writeString(sellerId)
        parcel.writeString(offerId)
        parcel.writeString(usSellerId)
        // The price writes its own fields right after the flag, matching PacProductPrice.CREATOR
        // on the read side.
        if (currentPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentPrice?.writeToParcel(parcel, flags)
        }

        if (duration == null) {
            parcel.writeInt(0)
        } else {
            // The reader expects flag 1 and then the value. For example, duration 12 must appear
            // as 1 followed by 12, and null as a single 0.
            ParcelIntegerWriter.write(parcel, 1, duration)
        }

        parcel.writeString(manufacturerName)
        parcel.writeString(serviceMetaData)

        // Enum values are stored by name after a flag of 1, and valueOf on the read side throws
        // for an unknown name.
        if (serviceType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(serviceType.name)
        }

        if (serviceSubType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(serviceSubType.name)
        }

        // isSelected has no null case and takes one int, 1 for true.
        parcel.writeInt(if (isSelected) 1 else 0)

        if(bundleComponents == null) {
            parcel.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeList(parcel, 1, bundleComponents)
            while (iterator.hasNext()) {
                (iterator.next() as PacAddOnServiceBundleComponent).writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
