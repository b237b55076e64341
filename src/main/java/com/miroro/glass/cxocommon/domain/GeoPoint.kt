/*
 * An immutable longitude and latitude pair with value equality that can be written to and read
 * from a Parcel.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

class GeoPoint(val longitude: Double, val latitude: Double) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Longitude is written before latitude, the same order as the constructor parameters, so
     * GeoPointCreator passes the two reads straight through.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(longitude)
        dest.writeDouble(latitude)
    }

    class GeoPointCreator : Parcelable.Creator<GeoPoint> {
        override fun createFromParcel(source: Parcel): GeoPoint {
            return GeoPoint(
                source.readDouble(),
                source.readDouble()
            )
        }

        override fun newArray(size: Int): Array<GeoPoint?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeoPoint) return false

        // Unlike ==, Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        // hashCode uses Double.hashCode, which draws the same distinctions, so equals and hashCode
        // stay consistent.
        if (java.lang.Double.compare(longitude, other.longitude) != 0) return false
        return java.lang.Double.compare(latitude, other.latitude) == 0
    }

    override fun hashCode(): Int {
        var result = longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeoPoint(longitude=$longitude, latitude=$latitude)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = GeoPointCreator()
    }
}
