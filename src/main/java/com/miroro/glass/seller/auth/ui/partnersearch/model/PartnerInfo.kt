/*
 * Carries a partner's name, display name, id and account status through a Parcel, with identity
 * resting on id alone. Both equals and hashCode read only id, so partners sharing an id but
 * differing in other fields collapse into one in sets and maps. CREATOR reads the four strings
 * back in the order writeToParcel writes them.
 */
package com.miroro.glass.seller.auth.ui.partnersearch.model

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

/**
 * Partners are equal when their [id] matches.
 */
data class PartnerInfo(
    val name: String? = null,
    val displayName: String? = null,
    val id: String? = null,
    val accountStatus: String? = null,
) : Parcelable, Candidate {
    /**
     * Two infos whose ids are both null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PartnerInfo) {
            id == other.id
        } else false
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps null-id infos consistent with equals.
        return id?.hashCode() ?: 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerInfo> = object : Parcelable.Creator<PartnerInfo> {
            override fun createFromParcel(parcel: Parcel): PartnerInfo {
                // Reads follow writeToParcel's order of name, displayName, id, accountStatus;
                // reordering either side shifts every field.
                return PartnerInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PartnerInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with (parcel) {
            writeString(name)
            writeString(displayName)
            writeString(id)
            writeString(accountStatus)
        }
    }
}
