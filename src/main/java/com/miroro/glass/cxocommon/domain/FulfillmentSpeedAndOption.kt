/*
 * Holds the chosen option ids, an optional slot metadata string and an existing-reservation flag,
 * each with a default. writeToParcel and createFromParcel must keep the same order: string list,
 * string, then an int that stands for the flag.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FulfillmentSpeedAndOption(
    val optionIds: List<String> = emptyList(),
    val slotMetadata: String? = null,
    val existingReservationSelected: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(optionIds)
        dest.writeString(slotMetadata)
        dest.writeInt(if (existingReservationSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentSpeedAndOption> =
            object : Parcelable.Creator<FulfillmentSpeedAndOption> {
                override fun createFromParcel(source: Parcel): FulfillmentSpeedAndOption {
                    // A null list from the parcel becomes an empty one, so optionIds stays
                    // non-null.
                    val optionIds = source.createStringArrayList() ?: emptyList<String>()
                    return FulfillmentSpeedAndOption(
                        optionIds = optionIds,
                        slotMetadata = source.readString(),
                        existingReservationSelected = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<FulfillmentSpeedAndOption?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
