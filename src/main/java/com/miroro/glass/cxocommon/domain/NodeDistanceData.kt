package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the distance of device location to node.
 */
data class NodeDistanceData(
    /** numeric value of the distance */
    val value: Double,

    /** Unit of measure of the value */
    val unitOfMeasure: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The double is written before the unit string and must be read back in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeString(unitOfMeasure)
    }

    companion object {
        /** Creator implementation */
        @JvmField val CREATOR: Parcelable.Creator<NodeDistanceData> = Creator()
    }

    /** Parcelable creator */
    class Creator : Parcelable.Creator<NodeDistanceData> {

        /**
         * The unit is asserted non-null, matching the non-null property.
         */
        override fun createFromParcel(source: Parcel): NodeDistanceData =
            NodeDistanceData(
                source.readDouble(),
                source.readString()!!
            )

        override fun newArray(size: Int): Array<NodeDistanceData?> = arrayOfNulls(size)
    }
}
