/*
 * Carries two optional TagInput groups, incident tags then message tags, across an Android Parcel.
 * Each group is written as an int flag, 1 when present and 0 when null. The group's own fields
 * follow only after a 1, so reading must consume flags and groups in exactly that order.
 */
package com.miroro.glass.seller.messagecenter.service

import android.os.Parcel
import android.os.Parcelable

data class SellerMessageTagsToBeSet(val incidentTags: TagInput? = null, val messageTags: TagInput? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (incidentTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            incidentTags.writeToParcel(dest, flags)
        }
        if (messageTags == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            messageTags.writeToParcel(dest, flags)
        }
    }

    class TagsToBeSetCreator : Parcelable.Creator<SellerMessageTagsToBeSet> {
        override fun createFromParcel(source: Parcel): SellerMessageTagsToBeSet {
            // Both checks treat any nonzero flag as present, so a parcel starting 0, 1 gives null
            // incident tags and a parsed message group.
            return SellerMessageTagsToBeSet(
                if (source.readInt() == 0) null else TagInput.CREATOR.createFromParcel(source),
                if (source.readInt() != 0) TagInput.CREATOR.createFromParcel(source) else null
            )
        }

        override fun newArray(size: Int): Array<SellerMessageTagsToBeSet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SellerMessageTagsToBeSet> = TagsToBeSetCreator()
    }
}
