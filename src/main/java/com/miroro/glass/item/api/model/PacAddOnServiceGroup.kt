/*
 * Turns one add-on service group into a Parcel and rebuilds it through CREATOR. writeToParcel and
 * PacAddOnServiceGroupCreator must agree field by field on order and encoding. Strings pass
 * straight through writeString, and the enum goes as its name. Each nullable list or object comes
 * after an int flag: 0 for null, 1 for present.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import elsatra.PacGroupType

data class PacAddOnServiceGroup(
    val groupType: PacGroupType,
    val groupTitle: String,
    val assetUrl: String?,
    val shortDescription: String?,
    val unavailabilityReason: String?,
    val services: List<PacAddOnServiceData>?,
    val nearByStore: PacNearByStoreResponse?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacAddOnServiceGroup> = PacAddOnServiceGroupCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupType.name)
        dest.writeString(groupTitle)
        dest.writeString(assetUrl)
        dest.writeString(shortDescription)
        dest.writeString(unavailabilityReason)
        // A null list writes only 0. A two-item list writes 1, then 2, then each item's own fields
        // in turn.
        if (services == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(services.size)
            for (service in services) {
                service.writeToParcel(dest, flags)
            }
        }
        if (nearByStore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nearByStore.writeToParcel(dest, flags)
        }
    }

    class PacAddOnServiceGroupCreator : Parcelable.Creator<PacAddOnServiceGroup> {
        /**
         * Kotlin evaluates these arguments left to right, so the reads follow the write order. A
         * null group name or title makes the !! throw, and a name unknown to PacGroupType makes
         * valueOf throw.
         */
        override fun createFromParcel(source: Parcel): PacAddOnServiceGroup = PacAddOnServiceGroup(
            PacGroupType.valueOf(source.readString()!!),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<PacAddOnServiceData>(size)
                repeat(size) {
                    list.add(PacAddOnServiceData.CREATOR.createFromParcel(source))
                }
                list
            },
            if (source.readInt() != 0) PacNearByStoreResponse.CREATOR.createFromParcel(source) else null
        )
        override fun newArray(size: Int): Array<PacAddOnServiceGroup?> = arrayOfNulls(size)
    }
}
