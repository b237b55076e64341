/*
 * Holds a source-module string and an optional drawable, and parcels them as a string followed by
 * a value. createFromParcel reads them in the same order and passes this class's loader so
 * readValue can rebuild the drawable's type; a null icon comes back as null.
 */
package com.miroro.glass.seller.common.search.model

import android.os.Parcel
import android.os.Parcelable
import app.context.DrawableSource

data class ScanCacheConfig(
    val sourceModule: String = "",
    val icon: DrawableSource? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceModule)
        parcel.writeValue(icon)
    }

    companion object CREATOR : Parcelable.Creator<ScanCacheConfig> {
        override fun createFromParcel(parcel: Parcel): ScanCacheConfig {
            return ScanCacheConfig(
                parcel.readString()!!,
                parcel.readValue(ScanCacheConfig::class.java.classLoader) as DrawableSource?
            )
        }

        override fun newArray(size: Int): Array<ScanCacheConfig?> {
            return arrayOfNulls(size)
        }
    }
}
