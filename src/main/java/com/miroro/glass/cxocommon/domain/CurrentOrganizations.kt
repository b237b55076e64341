/*
 * Holds one organization's state for a customer: an active flag, id, name, an optional default
 * donation percentage and a list of DonationStatusInfo. Every field has a default, so
 * CurrentOrganizations() builds an empty, inactive entry. Equality and hashing cover all five
 * fields, and the list compares element by element. The parcel form is written in a fixed order
 * that createFromParcel reads back in the same order: flag, two strings, an optional double with a
 * presence marker, then a size-prefixed list whose elements each use DonationStatusInfo's own
 * parcel layout.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

class CurrentOrganizations(
    val isActive: Boolean = false,
    val orgId: String = "",
    val orgName: String = "",
    val defaultDonationPercentage: Double? = null,
    val donationStatusInfo: List<DonationStatusInfo> = emptyList()
): Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentOrganizations) return false

        if (isActive != other.isActive) return false
        if (orgId != other.orgId) return false
        if (orgName != other.orgName) return false
        if (defaultDonationPercentage != other.defaultDonationPercentage) return false
        if (donationStatusInfo != other.donationStatusInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isActive.hashCode()
        result = 31 * result + orgId.hashCode()
        result = 31 * result + orgName.hashCode()
        // A null percentage contributes 0 to the hash, so null and any percentage whose hash is 0
        // can collide; equals still tells them apart.
        result = 31 * result + (defaultDonationPercentage?.hashCode() ?: 0)
        result = 31 * result + donationStatusInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentOrganizations(isActive=$isActive, orgId=$orgId, orgName=$orgName, defaultDonationPercentage=$defaultDonationPercentage, donationStatusInfo=$donationStatusInfo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeString(orgId)
        dest.writeString(orgName)
        // A leading 0 marks a missing percentage, a 1 is followed by the value.
        val percentage = defaultDonationPercentage
        if (percentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(percentage)
        }
        // The element count is written first so the reader knows how many DonationStatusInfo
        // records follow. Each record is written inline with DonationStatusInfo.writeToParcel and
        // must be readable by DonationStatusInfo.CREATOR.
        dest.writeInt(donationStatusInfo.size)
        for (info in donationStatusInfo) {
            info.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentOrganizations> = object : Parcelable.Creator<CurrentOrganizations> {
            override fun createFromParcel(source: Parcel): CurrentOrganizations {
                val isActive = source.readInt() != 0
                // orgId and orgName are written from non-null Strings, so !! holds for a parcel
                // produced by writeToParcel above. A parcel with a null string here throws
                // NullPointerException.
                val orgId = source.readString()!!
                val orgName = source.readString()!!
                // The presence int is read before deciding whether a double follows. For example,
                // 12.5 was written as int 1 then double 12.5 and reads back as 12.5, while null
                // was written as a lone int 0 and no double is read.
                val percentage = if (source.readInt() == 0) null else source.readDouble()
                val size = source.readInt()
                // The list is sized up front from the count. A negative count from a malformed
                // parcel makes ArrayList throw IllegalArgumentException.
                val infos = ArrayList<DonationStatusInfo>(size)
                for (index in 0 until size) {
                    infos.add(DonationStatusInfo.CREATOR.createFromParcel(source))
                }
                return CurrentOrganizations(isActive, orgId, orgName, percentage, infos)
            }

            override fun newArray(size: Int): Array<CurrentOrganizations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
