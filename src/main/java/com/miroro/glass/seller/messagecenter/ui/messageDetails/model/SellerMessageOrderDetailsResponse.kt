/*
 * Carries a nullable list of nullable PoLines across a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on one layout: an int marker that is 0 for a null list, then
 * each entry led by an int flag, 0 for a null entry or 1 for a PoLines written by its own
 * writeToParcel.
 */
package com.miroro.glass.seller.messagecenter.ui.messageDetails.model

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter

data class SellerMessageOrderDetailsResponse(
    val poLines: List<PoLines?>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            val poLinesBuffer = poLines
            if (poLinesBuffer == null) {
                writeInt(0)
            } else {
                // The returned iterator walks poLinesBuffer; createFromParcel expects a nonzero
                // marker and the entry count to be written ahead of the entries.
                val it = ParcelListWriter.writeList(this, 1, poLinesBuffer)
                while (it.hasNext()) {
                    val `val` = it.next() as PoLines?
                    if (`val` == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        `val`.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SellerMessageOrderDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): SellerMessageOrderDetailsResponse {
            var poLinesBuffer: ArrayList<PoLines?>? = null
            // A zero marker leaves the list null rather than empty; a count of 2 with flags 1 then
            // 0 reads back as [PoLines, null].
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                poLinesBuffer = ArrayList(length)
                (0 until length).forEach { _ ->
                    poLinesBuffer.add(if (parcel.readInt() == 0) null else PoLines.CREATOR.createFromParcel(parcel))
                }
            }
            return SellerMessageOrderDetailsResponse(
                poLinesBuffer
            )
        }

        override fun newArray(size: Int): Array<SellerMessageOrderDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
