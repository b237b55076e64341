/*
 * Holds an award match string and optional metadata. It parcels them as the string, then an int
 * flag: 1 followed by the metadata's own parcel data, or 0 alone when metadata is null. The
 * private constructor reads them back in that same order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class AwardsInfo(
    val match: String = "",
    val metadata: AwardsMetadata? = null
) : Parcelable {
    /**
     * The not-null assertion throws if the parcel holds a null string where match is expected.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            AwardsMetadata.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.match)
        metadata?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AwardsInfo> {
        override fun createFromParcel(parcel: Parcel): AwardsInfo {
            return AwardsInfo(parcel)
        }

        override fun newArray(size: Int): Array<AwardsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
