/*
 * Describes one node with its capabilities and parcels it. PacNearByStoreResponse writes and reads
 * each of these nodes behind its own null flag.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class PacNodeDetail(
    val id: String,
    val distance: String?,
    val displayName: String?,
    val capabilities: List<PacNodeCapability>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacNodeDetail> = PacNodeDetailCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(distance)
        dest.writeString(displayName)
        // capabilities is non-null, so its count is written with no presence flag. Three
        // capabilities write 3, followed by each one's three strings.
        dest.writeInt(capabilities.size)
        for (capability in capabilities) {
            capability.writeToParcel(dest, flags)
        }
    }

    class PacNodeDetailCreator : Parcelable.Creator<PacNodeDetail> {
        override fun createFromParcel(source: Parcel): PacNodeDetail = PacNodeDetail(
            source.readString()!!,
            source.readString(),
            source.readString(),
            run {
                // This count must be the one written above. The loop consumes exactly that many
                // PacNodeCapability records, which leaves the reader at the start of whatever
                // comes next.
                val size = source.readInt()
                val list = ArrayList<PacNodeCapability>(size)
                repeat(size) {
                    list.add(PacNodeCapability.CREATOR.createFromParcel(source))
                }
                list
            }
        )

        override fun newArray(size: Int): Array<PacNodeDetail?> = arrayOfNulls(size)
    }
}
