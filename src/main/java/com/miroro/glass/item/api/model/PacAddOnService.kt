/*
 * Describes one add-on service offer: its type, titles, optional groups, the selected option and
 * provider names. It moves between processes as an Android parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order. Each nullable object or list is
 * preceded by an int flag, with 0 meaning null. Nested groups and the selected service write and
 * read themselves through their own parcel code.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper
import elsatra.PacServiceType

data class PacAddOnService(
    val serviceType: PacServiceType,
    val serviceTitle: String,
    val serviceSubTitle: String?,
    val groups: List<PacAddOnServiceGroup>?,
    val currentSelectedAddOnService: PacAddOnServiceData?,
    val serviceProviders: List<String>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PacAddOnService> {
        override fun createFromParcel(parcel: Parcel): PacAddOnService {
            return PacAddOnService(
                PacServiceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // A size of 0 skips the loop and yields an empty list, not null.
                    val list = ArrayList<PacAddOnServiceGroup>(size)
                    var index = 0
                    // each call reads one group into the list and returns the next index
                    while (index != size) {
                        index = ParcelableListHelper.readIntoList(PacAddOnServiceGroup.CREATOR, parcel, list, index, 1)
                    }
                    list
                },
                if (parcel.readInt() != 0) PacAddOnServiceData.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PacAddOnService?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceType.name)
        parcel.writeString(serviceTitle)
        parcel.writeString(serviceSubTitle)

        if (groups == null) {
            parcel.writeInt(0)
        } else {
            // The reader expects a nonzero flag, then the count, then each group in list order.
            val iterator = ParcelListWriter.writeList(parcel, 1, groups)
            while (iterator.hasNext()) {
                (iterator.next() as PacAddOnServiceGroup).writeToParcel(parcel, flags)
            }
        }

        if (currentSelectedAddOnService == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentSelectedAddOnService?.writeToParcel(parcel, flags)
        }

        parcel.writeStringList(serviceProviders)
    }

    override fun describeContents(): Int {
        return 0
    }
}
