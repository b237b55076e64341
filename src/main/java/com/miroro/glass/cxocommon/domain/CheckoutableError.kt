/*
 * Holds one checkout error, which Moshi can read from JSON through the generated adapter and
 * Android can pass through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR
 * reads them back in that same order, so the two must always be changed together. Each nullable
 * member is written after an int flag, 0 for null and 1 for present. Nested UpstreamErrors and
 * attributes values are written by their own writeToParcel and read back by their own CREATOR.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import checkout.ErrorCode

@JsonClass(generateAdapter = true)
data class CheckoutableError(
    val code: ErrorCode = ErrorCode.UNKNOWN,
    val shouldDisableCheckout: Boolean = false,
    val itemIds: List<String> = emptyList(),
    val upstreamErrors: List<UpstreamErrors?>? = null,
    val attributes: CheckoutableErrorAttributes? = null
) : Parcelable {

    /** The error's title: the name of its code. */
    val title: String
        get() = code.name

    /**
     * The write order is: code name, disable flag as 0 or 1, item ids, upstream errors,
     * attributes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code.name)
        parcel.writeInt(if (shouldDisableCheckout) 1 else 0)
        parcel.writeStringList(itemIds)
        // The list gets a presence flag, and so does each element. For example, a two-element list
        // [e, null] writes 1, 2, 1, e's fields, 0.
        if (upstreamErrors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upstreamErrors.size)
            for (error in upstreamErrors) {
                if (error == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    error.writeToParcel(parcel, flags)
                }
            }
        }
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutableError> {
            override fun createFromParcel(parcel: Parcel): CheckoutableError {
                // valueOf throws IllegalArgumentException if the parcel holds a name that no
                // ErrorCode constant has.
                val code = ErrorCode.valueOf(parcel.readString()!!)
                val shouldDisableCheckout = parcel.readInt() != 0
                // writeStringList was given a non-null list, so the list read back is non-null.
                val itemIds = parcel.createStringArrayList()!!
                val upstreamErrors: ArrayList<UpstreamErrors?>?
                if (parcel.readInt() == 0) {
                    upstreamErrors = null
                } else {
                    val size = parcel.readInt()
                    upstreamErrors = ArrayList(size)
                    // Each element's flag is read before deciding whether to call
                    // UpstreamErrors.CREATOR for it.
                    for (i in 0 until size) {
                        upstreamErrors.add(
                            if (parcel.readInt() == 0) null else UpstreamErrors.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
                val attributes = if (parcel.readInt() != 0) {
                    CheckoutableErrorAttributes.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                return CheckoutableError(code, shouldDisableCheckout, itemIds, upstreamErrors, attributes)
            }

            override fun newArray(size: Int): Array<CheckoutableError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
