/*
 * Describes tag labels to add and to remove, each an optional list, and writes both to an Android
 * Parcel as string lists in that order.
 */
package com.miroro.glass.seller.messagecenter.service

import android.os.Parcel
import android.os.Parcelable

data class TagInput(val addTagLabel: List<String>? = null, val removeTagLabel: List<String>? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(addTagLabel)
        dest.writeStringList(removeTagLabel)
    }

    class TagInputCreator : Parcelable.Creator<TagInput> {
        override fun createFromParcel(source: Parcel): TagInput {
            // createStringArrayList returns null for a list that was written as null, so absent
            // lists stay null instead of becoming empty.
            return TagInput(
                source.createStringArrayList(),
                source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<TagInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagInput> = TagInputCreator()
    }
}
