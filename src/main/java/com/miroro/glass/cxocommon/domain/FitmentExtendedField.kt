/*
 * A fitment field with a required id and seven optional properties, including a list of
 * FitmentExtendedDataFieldValue choices, which it copies through an Android Parcel. writeToParcel
 * writes strings directly and precedes the nullable list and booleans with an int presence flag.
 * It writes the string list with writeStringList. createFromParcel must read the values back in
 * exactly that order, since a Parcel carries no field names.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FitmentExtendedField(
    val id: String,
    val value: String? = null,
    val displayName: String? = null,
    val data: List<FitmentExtendedDataFieldValue>? = null,
    val extended: Boolean? = null,
    val dependsOn: List<String>? = null,
    val isRequired: Boolean? = null,
    val errorMessage: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitmentExtendedField> = FitmentExtendedFieldCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(value)
        dest.writeString(displayName)
        // Nullable values are preceded by a presence flag.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many nested values to create;
            // each item then writes its own two strings.
            dest.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(dest, flags)
            }
        }
        if (extended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: extended = false writes 1 then 0, while null writes just 0, so the reader
            // reads a second int only after a flag of 1.
            dest.writeInt(if (extended) 1 else 0)
        }
        dest.writeStringList(dependsOn)
        if (isRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRequired) 1 else 0)
        }
        dest.writeString(errorMessage)
    }

    private class FitmentExtendedFieldCreator : Parcelable.Creator<FitmentExtendedField> {

        override fun newArray(size: Int): Array<FitmentExtendedField?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): FitmentExtendedField {
            // id was written non-null, so !! fails only if the parcel is out of step with
            // writeToParcel.
            val id = source.readString()!!
            val value = source.readString()
            val displayName = source.readString()
            val data: ArrayList<FitmentExtendedDataFieldValue>?
            if (source.readInt() == 0) {
                data = null
            } else {
                val size = source.readInt()
                data = ArrayList(size)
                for (index in 0 until size) {
                    data.add(FitmentExtendedDataFieldValue.CREATOR.createFromParcel(source))
                }
            }
            val extended = if (source.readInt() == 0) null else source.readInt() != 0
            // createStringArrayList pairs with writeStringList, so a null dependsOn comes back as
            // null.
            val dependsOn = source.createStringArrayList()
            val isRequired = if (source.readInt() == 0) null else source.readInt() != 0
            val errorMessage = source.readString()
            return FitmentExtendedField(
                    id,
                    value,
                    displayName,
                    data,
                    extended,
                    dependsOn,
                    isRequired,
                    errorMessage)
        }
    }
}
