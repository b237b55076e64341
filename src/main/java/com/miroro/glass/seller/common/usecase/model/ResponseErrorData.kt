/*
 * Pairs a response status with an optional list of ResponseError entries, handled as JSON by a
 * generated adapter and as a Parcelable. The parcel holds the status string, then a presence int,
 * then, only when the list exists, its count followed by each entry as written by
 * ResponseError.writeToParcel. The creator reads back exactly this sequence, so both sides must
 * change together.
 */
package com.miroro.glass.seller.common.usecase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorData(
        val status: String? = null,
        val errors: List<ResponseError>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(status)
            if (errors == null) {
                // A zero flag marks a null list, so null and an empty list, which writes 1 then 0,
                // stay distinct after unparceling.
                writeInt(0)
            } else {
                // Presence flag, then the element count.
                writeInt(1)
                writeInt(errors.size)
                val iterator = errors.iterator()
                while (iterator.hasNext()) {
                    iterator.next().writeToParcel(this, flags)
                }
            }
        }
    }

    class ResponseErrorDataCreator : Parcelable.Creator<ResponseErrorData> {
        override fun createFromParcel(parcel: Parcel): ResponseErrorData? {
            val status = parcel.readString()
            // Example: flag 1 then size 2 makes the loop call ResponseError.CREATOR twice, and
            // each call reads four strings.
            val errors: MutableList<ResponseError>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ResponseError>(size)
                var i = 0
                while (i != size) {
                    list.add(ResponseError.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            return ResponseErrorData(status, errors)
        }

        override fun newArray(size: Int): Array<ResponseErrorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseErrorData> = ResponseErrorDataCreator()
    }
}
