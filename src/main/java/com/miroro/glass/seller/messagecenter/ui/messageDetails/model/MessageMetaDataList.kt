/*
 * Holds a nullable list of Candidate items and flattens it into a Parcel as a presence flag, a
 * count and one type-tagged value per element. The CREATOR reverses this with readValue and casts
 * each result back to Candidate.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import candidate.Candidate

data class MessageMetaDataList(
    val detailsList: List<Candidate>? = null
) : Parcelable, Candidate {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            val list = detailsList

            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the elements so the reader can size its list and loop;
                // two items write 1, 2 and then two values, an empty list writes 1, 0.
                writeInt(list.size)
                for (lst in list) {
                    writeValue(lst)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<MessageMetaDataList> {
        override fun createFromParcel(parcel: Parcel): MessageMetaDataList {
            return MessageMetaDataList(
                detailsList = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Candidate>(size)
                    for (i in 0 until size) {
                        // readValue resolves types with this class's class loader, and a value
                        // that is not a Candidate fails the cast with ClassCastException.
                        list.add(parcel.readValue(MessageMetaDataList::class.java.classLoader) as Candidate)
                    }
                    list
                }
            )
        }
        override fun newArray(size: Int): Array<MessageMetaDataList?> = arrayOfNulls(size)
    }

}
