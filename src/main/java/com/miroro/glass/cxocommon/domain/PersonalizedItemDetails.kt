/*
 * Holds a non-null config id plus two optional lists, one of PersonalizedConfig and one of
 * EditableInstruction, and parcels them by hand. Each list is encoded as an int flag, 0 for null,
 * followed when nonzero by an element count and then the elements. createFromParcel reads the id,
 * then the config list, then the instruction list, the same order in which writeToParcel writes
 * them.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

@JsonClass(generateAdapter = true)
data class PersonalizedItemDetails(
    val personalizedConfigID: String = "",
    val personalizedConfigAttributes: List<PersonalizedConfig>? = null,
    val editableInstructionAttributes: List<EditableInstruction>? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalizedItemDetails> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PersonalizedItemDetails> {
        override fun newArray(i: Int): Array<PersonalizedItemDetails?> {
            return arrayOfNulls(i)
        }

        override fun createFromParcel(parcel: Parcel): PersonalizedItemDetails {
            val readString = parcel.readString()
            val readInt = parcel.readInt()
            var i = 0
            var arrayList: ArrayList<EditableInstruction>? = null
            val arrayList2: ArrayList<PersonalizedConfig>?
            if (readInt == 0) {
                arrayList2 = null
            } else {
                val readInt1 = parcel.readInt()
                arrayList2 = ArrayList(readInt1)
                var index = 0
                // The helper returns the next index, so the loop ends when that index reaches the
                // count read above. A count of 0 gives an empty, non-null list.
                while (index != readInt1) {
                    index = ParcelableListHelper.readIntoList(PersonalizedConfig.CREATOR, parcel, arrayList2, index, 1)
                }
            }
            if (parcel.readInt() != 0) {
                val readInt2 = parcel.readInt()
                arrayList = ArrayList(readInt2)
                while (i != readInt2) {
                    // parcelableCreator looks up EditableInstruction's Creator. The counter i
                    // starts at 0 and is used only for this list.
                    i = ParcelableListHelper.readIntoList(parcelableCreator<EditableInstruction>(), parcel, arrayList, i, 1)
                }
            }
            return PersonalizedItemDetails(readString!!, arrayList2, arrayList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(personalizedConfigID)
        val list = personalizedConfigAttributes
        if (list == null) {
            // A 0 flag on its own stands for a null list, matching the readInt() == 0 check when
            // reading.
            out.writeInt(0)
        } else {
            val it = ParcelListWriter.writeList(out, 1, list)
            while (it.hasNext()) {
                (it.next() as PersonalizedConfig).writeToParcel(out, i)
            }
        }
        val list2 = editableInstructionAttributes
        if (list2 == null) {
            out.writeInt(0)
        } else {
            val it2 = ParcelListWriter.writeList(out, 1, list2)
            while (it2.hasNext()) {
                (it2.next() as EditableInstruction).writeToParcel(out, i)
            }
        }
    }
}
