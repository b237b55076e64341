package com.miroro.glass.seller.common.search.model

import android.os.Parcel
import android.os.Parcelable
import app.context.DrawableSource

/**
 * Parcels sourceModule, then title, then icon, then subtitle; createFromParcel must read in that same order.
 * Title and subtitle are the texts of the "nothing cached" message (blank: the formatted default).
 */
class NoCacheConfig(
    val icon: DrawableSource? = null,
    val sourceModule: String = "",
    val title: String = "",
    val subtitle: String = ""
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceModule)
        parcel.writeString(title)
        parcel.writeValue(icon)
        parcel.writeString(subtitle)
    }

    companion object CREATOR : Parcelable.Creator<NoCacheConfig> {
        override fun createFromParcel(parcel: Parcel): NoCacheConfig {
            // The icon is written after both strings, so it has to be read last
            val sourceModule = parcel.readString()!!
            // readString() yields null only if null was written; the non-null properties make the
            // !! hold.
            val title = parcel.readString()!!
            // readValue needs a class loader to rebuild icon; a null icon round-trips as null.
            val icon = parcel.readValue(NoCacheConfig::class.java.classLoader) as DrawableSource?
            val subtitle = parcel.readString()!!
            return NoCacheConfig(icon, sourceModule, title, subtitle)
        }

        override fun newArray(size: Int): Array<NoCacheConfig?> {
            return arrayOfNulls(size)
        }
    }
}
