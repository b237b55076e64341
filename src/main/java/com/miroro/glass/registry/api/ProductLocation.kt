/*
 * Pairs an optional aisle with a display string and can be sent through an Android Parcel. The
 * parcel holds an int flag, which is 0 for no aisle or 1 followed by the aisle's own data, and
 * then the display string. createFromParcel reads the same sequence, so any new field must go at
 * the same point in both.
 */
package com.miroro.glass.registry.api

import com.miroro.glass.cxocommon.domain.AisleInfo as Aisle
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ProductLocation(
    val aisle: Aisle?,
    val displayValue: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductLocation> =
            object : Parcelable.Creator<ProductLocation> {
                override fun createFromParcel(parcel: Parcel): ProductLocation {
                    return ProductLocation(
                        aisle = parcel.readInt().let { flag ->
                            if (flag == 0) null else Aisle.CREATOR.createFromParcel(parcel)
                        },
                        displayValue = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProductLocation?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        aisle.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The aisle writes itself into this same parcel, and Aisle.CREATOR reads it back
                // in place, so displayValue follows directly after the aisle's data.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(displayValue)
    }
}
