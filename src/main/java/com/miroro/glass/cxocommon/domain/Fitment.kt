/*
 * Holds optional part type IDs and an optional FitmentResult and copies them through an Android
 * Parcel. writeToParcel and FitmentCreator must use the same order: the ID list, then an int flag,
 * then the result only when the flag is 1.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fitment(
    val partTypeIDs: List<String>? = null,
    val result: FitmentResult? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fitment> = FitmentCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(partTypeIDs)
        // Presence flag precedes the optional result.
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            result.writeToParcel(dest, flags)
        }
    }

    private class FitmentCreator : Parcelable.Creator<Fitment> {

        override fun newArray(size: Int): Array<Fitment?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): Fitment {
            // A 0 flag means nothing else was written for the result, so it becomes null and no
            // further data is consumed.
            return Fitment(source.createStringArrayList(),
                    if (source.readInt() == 0) null else FitmentResult.CREATOR.createFromParcel(source))
        }
    }
}
