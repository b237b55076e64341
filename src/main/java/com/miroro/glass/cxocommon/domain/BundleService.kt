/*
 * Holds an optional bundled service and passes it between components as a Parcelable. It writes
 * the five strings and then the quantity in one fixed order, and createFromParcel reads them back
 * in that same order. The JsonClass annotation has Moshi's code generator supply its JSON adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter

@JsonClass(generateAdapter = true)
data class BundleService(
    val name: String? = null,
    val displayName: String? = null,
    val shortDescription: String? = null,
    val usItemId: String? = null,
    val offerId: String? = null,
    val quantity: Int? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BundleService> {
        override fun createFromParcel(parcel: Parcel): BundleService {
            val name = parcel.readString()
            val displayName = parcel.readString()
            val shortDescription = parcel.readString()
            val usItemId = parcel.readString()
            val offerId = parcel.readString()
            // The first int is a presence flag: 0 means no quantity, and any other value means the
            // next int holds it.
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            return BundleService(name, displayName, shortDescription, usItemId, offerId, quantity)
        }

        override fun newArray(size: Int): Array<BundleService?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match createFromParcel exactly, since a Parcel carries values in sequence
     * with no names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(displayName)
            writeString(shortDescription)
            writeString(usItemId)
            writeString(offerId)
            // A 0 marks a missing quantity; otherwise the flag 1 precedes the value.
            if (quantity == null) {
                writeInt(0)
            } else {
                ParcelIntegerWriter.write(parcel, 1, quantity)
            }
        }
    }
}
