/*
 * Holds two optional image-and-text reward pairs plus a required pet image and text, and writes
 * itself to an Android Parcel by hand. The nested creator reads the values back in the same order.
 * Each nullable image is preceded by an int flag, while the required pet image is written without
 * one. writeToParcel and createFromParcel must stay in step, field for field, or every later read
 * is misaligned.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class RewardsBreakdown(
    val iBottaImage: TempoImage?,
    val iBottaRewardsText: String?,
    val wPLusCash: TempoImage?,
    val wPlusRewardsText: String?,
    val wPlusPetRewardsImage: TempoImage,
    val wPlusPetRewardsText: String
) : Parcelable {
    /**
     * No-arg form: every nullable field is null, and the two required pet fields are filled with
     * TempoImage() and an empty string.
     */
    constructor() : this(
        iBottaImage = null,
        iBottaRewardsText = null,
        wPLusCash = null,
        wPlusRewardsText = null,
        wPlusPetRewardsImage = TempoImage(),
        wPlusPetRewardsText = ""
    )

    companion object {
        // @JvmField makes CREATOR a plain static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsBreakdown> = RewardsBreakdownCreator()
    }

    class RewardsBreakdownCreator : Parcelable.Creator<RewardsBreakdown> {
        override fun createFromParcel(parcel: Parcel): RewardsBreakdown {
            // The !! on the last read throws NullPointerException if the parcel holds null there;
            // writeToParcel always writes a non-null string in that slot.
            return RewardsBreakdown(
                iBottaImage = if (parcel.readInt() == 0) null else TempoImage.CREATOR.createFromParcel(parcel),
                iBottaRewardsText = parcel.readString(),
                wPLusCash = if (parcel.readInt() == 0) null else TempoImage.CREATOR.createFromParcel(parcel),
                wPlusRewardsText = parcel.readString(),
                wPlusPetRewardsImage = TempoImage.CREATOR.createFromParcel(parcel),
                wPlusPetRewardsText = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardsBreakdown?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means no image follows and 1 means a TempoImage follows, so createFromParcel
        // reads the int before it decides whether to call TempoImage.CREATOR.
        if (iBottaImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iBottaImage.writeToParcel(dest, flags)
        }
        dest.writeString(iBottaRewardsText)
        if (wPLusCash == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wPLusCash.writeToParcel(dest, flags)
        }
        dest.writeString(wPlusRewardsText)
        // The pet image has no presence flag, so the reader always calls TempoImage.CREATOR at
        // this point.
        wPlusPetRewardsImage.writeToParcel(dest, flags)
        dest.writeString(wPlusPetRewardsText)
    }
}
