/*
 * Defines a Parcelable group of AddOnServiceData entries with a type, title, asset links and
 * descriptions; Moshi handles it through a generated adapter. writeToParcel and the creator's
 * createFromParcel must handle fields in exactly the same order: four values, then the services
 * list, then three more strings. Reordering either side would misread every field that follows.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.AddOnServiceGroupType
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

/**
 * Class that represents a group of Add On Services
 */
@JsonClass(generateAdapter = true)
data class AddOnServiceGroup(
    val groupType: AddOnServiceGroupType = AddOnServiceGroupType.UNKNOWN, // Type of service presented in this group
    val groupTitle: String = "", // Title for this group of services
    val assetUrl: String?,
    val shortDescription: String?, // Desc of the group
    val services: List<AddOnServiceData>,
    val unavailabilityReason: String? = null,
    val secondaryAssetUrl: String? = "",
    val groupModuleTitle: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name, and createFromParcel rebuilds it with valueOf, which
        // throws IllegalArgumentException for a name the enum does not have.
        dest.writeString(groupType.name)
        dest.writeString(groupTitle)
        dest.writeString(assetUrl)
        dest.writeString(shortDescription)
        // createFromParcel reads an Int count right after shortDescription, so the data writeList
        // puts into the parcel must begin with that count; each element is then written by its own
        // writeToParcel.
        val iterator = ParcelListWriter.writeList(services, dest)
        while (iterator.hasNext()) {
            (iterator.next() as AddOnServiceData).writeToParcel(dest, flags)
        }
        dest.writeString(unavailabilityReason)
        dest.writeString(secondaryAssetUrl)
        dest.writeString(groupModuleTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOnServiceGroup> = AddOnServiceGroupCreator()
    }

    class AddOnServiceGroupCreator: Parcelable.Creator<AddOnServiceGroup> {
        override fun createFromParcel(parcel: Parcel): AddOnServiceGroup {
            val groupType = AddOnServiceGroupType.valueOf(parcel.readString()!!)
            // groupTitle is written from a non-null property, so the !! here relies on the
            // writer's order being matched.
            val groupTitle = parcel.readString()!!
            val assetUrl = parcel.readString()
            val shortDescription = parcel.readString()
            val servicesSize = parcel.readInt()
            // The loop ends only when the count returned by readIntoList equals servicesSize
            // exactly; a size of 0 leaves the list empty without any call.
            val services = ArrayList<AddOnServiceData>(servicesSize).apply {
                var c = 0
                while (c != servicesSize) {
                    c = ParcelableListHelper.readIntoList(AddOnServiceData.CREATOR, parcel , this, c, 1)
                }
            }
            val unavailabilityReason = parcel.readString()
            val secondaryAssetUrl = parcel.readString()
            val groupModuleTitle = parcel.readString()

            // Values read from the parcel replace the declared defaults, so a secondaryAssetUrl
            // written as null stays null.
            return AddOnServiceGroup(groupType, groupTitle, assetUrl, shortDescription, services, unavailabilityReason, secondaryAssetUrl, groupModuleTitle)
        }

        override fun newArray(size: Int): Array<AddOnServiceGroup?> {
            return arrayOfNulls(size)
        }
    }
}
