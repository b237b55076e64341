/*
 * Describes one item in a group, with an optional quantity, offer id and display name, as JSON
 * data and as a Parcelable. In the parcel, quantity is preceded by a presence flag and then both
 * strings follow. The creator reads a 0 flag as no quantity and otherwise takes the next int as
 * the quantity.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import app.assist.ParcelIntegerWriter
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class GroupComponent(
    val quantity: Int? = null,
    val offerId: String? = null,
    val productDisplayName: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // A null quantity is stored as a single 0 int, with no value after it.
            if (quantity == null) {
                writeInt(0)
            } else {
                // The creator treats this as a nonzero flag followed by the quantity int.
                ParcelIntegerWriter.write(parcel,1,quantity)
            }
            writeString(offerId)
            writeString(productDisplayName)
        }
    }

    override fun describeContents(): Int { return 0 }

    class GroupComponentCreator : Parcelable.Creator<GroupComponent> {

        override fun createFromParcel(parcel: Parcel): GroupComponent {
            // Flag 0 gives null. Any other flag means the next int is the quantity, so a parcel
            // holding 1 then 3 yields quantity 3.
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            // Both strings may be null and are passed through unchanged.
            val offerId = parcel.readString()
            val productDisplayName = parcel.readString()
            return GroupComponent(quantity,offerId,productDisplayName)
        }

        override fun newArray(size: Int): Array<GroupComponent?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupComponent> = GroupComponentCreator()
    }

}
