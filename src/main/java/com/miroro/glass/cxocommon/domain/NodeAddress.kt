package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the physical address of a node
 */
data class NodeAddress(
    /** first address line */
    val addressLineOne: String,

    /** second address line - optional */
    val addressLineTwo: String?,

    /** city */
    val city: String?,

    /** state */
    val state: String?,

    /** Postal code */
    val postalCode: String?,

    /** Country */
    val country: String?
) : Parcelable {

    /** Creates an address with empty fields */
    constructor() : this("", "", "", "", "", "")

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; createFromParcel reads them back in the same order,
     * so any change must be made to both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(addressLineOne)
        dest.writeString(addressLineTwo)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(postalCode)
        dest.writeString(country)
    }

    companion object {
        /** Creator implementation */
        @JvmField val CREATOR: Parcelable.Creator<NodeAddress> = Creator()
    }

    /** Parcelable creator */
    class Creator : Parcelable.Creator<NodeAddress> {

        /**
         * The first line is read with a non-null assertion, so a parcel holding a null first line
         * fails here rather than producing a partial address.
         */
        override fun createFromParcel(source: Parcel): NodeAddress =
            NodeAddress(
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<NodeAddress?> = arrayOfNulls(size)
    }
}
