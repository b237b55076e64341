/*
 * Holds a named list of badge group members that Moshi reads through a generated adapter and that
 * Android moves across Parcels by hand. writeToParcel writes the name, then a presence flag (0 for
 * a null list, 1 otherwise), then the size and each member. CREATOR reads the same fields in the
 * same order, so the two must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnifiedBadgeGroup(val name: String, val members: List<UnifiedBadgeGroupMemberInterface>? = emptyList()) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (members == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(members.size)
            for (member in members) {
                // writeParcelable stores the member's class name first, which lets readParcelable
                // below pick the matching subtype's CREATOR.
                parcel.writeParcelable(member, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnifiedBadgeGroup> =
            object : Parcelable.Creator<UnifiedBadgeGroup> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(parcel: Parcel): UnifiedBadgeGroup? {
                    // name was written from a non-null property, so this assertion fails only when
                    // the parcel does not match the layout writeToParcel produced.
                    val name = parcel.readString()!!
                    val members: ArrayList<UnifiedBadgeGroupMemberInterface?>?
                    if (0 == parcel.readInt()) {
                        members = null
                    } else {
                        val size = parcel.readInt()
                        members = ArrayList<UnifiedBadgeGroupMemberInterface?>(size)
                        for (i in 0 until size) {
                            members.add(parcel.readParcelable<UnifiedBadgeGroupMemberInterface>(UnifiedBadgeGroup::class.java.classLoader))
                        }
                    }
                    // The unchecked cast, suppressed above, passes the nullable-element list to
                    // the constructor without checking its elements.
                    return UnifiedBadgeGroup(name, members as List<UnifiedBadgeGroupMemberInterface>?)
                }

                override fun newArray(size: Int): Array<UnifiedBadgeGroup?> {
                    return arrayOfNulls<UnifiedBadgeGroup?>(size)
                }
            }
    }
}
