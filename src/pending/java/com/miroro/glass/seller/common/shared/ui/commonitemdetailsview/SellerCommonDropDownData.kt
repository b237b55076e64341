package com.miroro.glass.seller.common.shared.ui.commonitemdetailsview

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate

data class SellerCommonDropDownData(
    val title:String,
    val typeId:Int,
    val list: List<Candidate>
) : Candidate,Parcelable
{
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SellerCommonDropDownData) return false

            // Lists compare element by element, so equal Candidates in the same order make the
            // lists equal.
            if (list != other.list) return false
            if (typeId != other.typeId) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = list.hashCode()
            result = 31 * result + typeId
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "SellerCommonDropDownData(list=$list, typeId=$typeId, title=$title)"
        }

        override fun describeContents(): Int = 0

        // Parcel layout: list size, list values, typeId, title.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size comes first so createFromParcel knows how many values to read back.
            parcel.writeInt(list.size)
            for (item in list) {
                // writeValue needs each Candidate to be a type Parcel can write, such as a
                // Parcelable.
                parcel.writeValue(item)
            }
            parcel.writeInt(typeId)
            parcel.writeString(title)
        }

        class Creator : Parcelable.Creator<SellerCommonDropDownData> {
            override fun createFromParcel(parcel: Parcel): SellerCommonDropDownData {
                val size = parcel.readInt()
                val list = ArrayList<Candidate>(size)
                var i = 0
                while (i != size) {
                    // Reads in the same order as writeToParcel; a reordering on either side
                    // corrupts every field after it.
                    list.add(parcel.readValue(SellerCommonDropDownData::class.java.classLoader) as Candidate)
                    i++
                }
                val typeId = parcel.readInt()
                // The title is never written as null, so a null here means the parcel does not
                // match this layout.
                val title = parcel.readString()!!
                return SellerCommonDropDownData(title, typeId, list)
            }

            override fun newArray(size: Int): Array<SellerCommonDropDownData?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SellerCommonDropDownData> = Creator()
        }
}
