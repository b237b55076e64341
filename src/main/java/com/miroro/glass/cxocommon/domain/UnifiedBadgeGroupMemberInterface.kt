/*
 * Models the closed set of member kinds a badge group can hold: a single badge member, a composite
 * that lists badge members along with join, suffix and styleId strings, and a singleton for
 * anything else. Each kind writes its own Parcel layout and reads it back in its CREATOR in
 * exactly the same order. Nested lists are written as a presence flag (0 for null, 1 otherwise),
 * then a size, then each element's fields with no class name, so the readers call the element
 * type's CREATOR directly.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
sealed class UnifiedBadgeGroupMemberInterface : Parcelable {
    /**
     * badgeContents defaults to emptyList() only through Kotlin's default argument; a parcel or
     * JSON can still carry null.
     */
    @JsonClass(generateAdapter = true)
    data class BadgeGroupMember(
        val memberType: String,
        val id: String,
        val key: String,
        val text: String,
        val rank: Int,
        val type: String,
        val styleId: String,
        val badgeContents: List<BadgeContent>? = emptyList()
    ) : UnifiedBadgeGroupMemberInterface() {

        override fun describeContents(): Int = 0

        /**
         * The field order here must match createFromParcel: seven values, then the badgeContents
         * flag, the size and the elements.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberType)
            parcel.writeString(id)
            parcel.writeString(key)
            parcel.writeString(text)
            parcel.writeInt(rank)
            parcel.writeString(type)
            parcel.writeString(styleId)
            if (badgeContents == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(badgeContents.size)
                for (badgeContent in badgeContents) {
                    // Elements are written inline rather than through writeParcelable, so
                    // BadgeContent.CREATOR must consume exactly what this writes, or every later
                    // read shifts.
                    badgeContent.writeToParcel(parcel, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BadgeGroupMember> =
                object : Parcelable.Creator<BadgeGroupMember> {
                    override fun createFromParcel(parcel: Parcel): BadgeGroupMember? {
                        // Required strings are asserted non-null, so a mismatched parcel fails
                        // here.
                        val memberType = parcel.readString()!!
                        val id = parcel.readString()!!
                        val key = parcel.readString()!!
                        val text = parcel.readString()!!
                        val rank = parcel.readInt()
                        val type = parcel.readString()!!
                        val styleId = parcel.readString()!!
                        var badgeContents: List<BadgeContent>?
                        if (0 == parcel.readInt()) {
                            badgeContents = null
                        } else {
                            val size = parcel.readInt()
                            val list = ArrayList<BadgeContent>(size)
                            for (i in 0 until size) {
                                list.add(BadgeContent.CREATOR.createFromParcel(parcel))
                            }
                            badgeContents = list
                        }
                        return BadgeGroupMember(memberType, id, key, text, rank, type, styleId, badgeContents)
                    }

                    override fun newArray(size: Int): Array<BadgeGroupMember?> {
                        return arrayOfNulls<BadgeGroupMember?>(size)
                    }
                }
        }
    }

    /**
     * In the parcel, members sits second, between memberType and join, following the constructor
     * order.
     */
    @JsonClass(generateAdapter = true)
    data class CompositeGroupMember(
        val memberType: String,
        val members: List<BadgeGroupMember>? = emptyList(),
        val join: String,
        val suffix: String,
        val styleId: String) : UnifiedBadgeGroupMemberInterface() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(memberType)
            if (members == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(members.size)
                for (member in members) {
                    // Each BadgeGroupMember is written inline and read back with
                    // BadgeGroupMember.CREATOR, with no class name in between.
                    member.writeToParcel(parcel, flags)
                }
            }
            // These three strings come after the whole list, so the reader must consume every
            // element before it reads join.
            parcel.writeString(join)
            parcel.writeString(suffix)
            parcel.writeString(styleId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CompositeGroupMember> =
                object : Parcelable.Creator<CompositeGroupMember> {
                    override fun createFromParcel(parcel: Parcel): CompositeGroupMember? {
                        val memberType = parcel.readString()!!
                        var members: List<BadgeGroupMember>?
                        if (0 == parcel.readInt()) {
                            members = null
                        } else {
                            val size = parcel.readInt()
                            val list = ArrayList<BadgeGroupMember>(size)
                            for (i in 0 until size) {
                                list.add(BadgeGroupMember.CREATOR.createFromParcel(parcel))
                            }
                            members = list
                        }
                        val join = parcel.readString()!!
                        val suffix = parcel.readString()!!
                        val styleId = parcel.readString()!!
                        return CompositeGroupMember(memberType, members, join, suffix, styleId)
                    }

                    override fun newArray(size: Int): Array<CompositeGroupMember?> {
                        return arrayOfNulls<CompositeGroupMember?>(size)
                    }
                }
        }
    }

    /**
     * A single shared instance for members that are neither of the other two kinds.
     */
    object UnknownUnifiedBadgeGroupMember : UnifiedBadgeGroupMemberInterface()  {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Marker int, read back and discarded by CREATOR.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnknownUnifiedBadgeGroupMember> =
            object : Parcelable.Creator<UnknownUnifiedBadgeGroupMember> {
                override fun createFromParcel(parcel: Parcel): UnknownUnifiedBadgeGroupMember? {
                    // Reading the marker moves the parcel position past this member, so the next
                    // read starts at the right place.
                    parcel.readInt()
                    return UnknownUnifiedBadgeGroupMember
                }

                override fun newArray(size: Int): Array<UnknownUnifiedBadgeGroupMember?> {
                    return arrayOfNulls<UnknownUnifiedBadgeGroupMember?>(size)
                }
            }
    }
}
