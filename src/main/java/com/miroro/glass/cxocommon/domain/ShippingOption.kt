/*
 * Pairs an optional ship method string with optional international shipping settings, and writes
 * both to a Parcel: the string directly, then a 0/1 presence flag for the settings.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class ShippingOption(
    val shipMethod: String?,
    val internationalShipping: InternationalShipping? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shipMethod)

        if (internationalShipping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only wfsGlobalEnabled is written, as 1 or 0; InternationalShipping.CREATOR on the
            // read side must consume exactly this one int.
            parcel.writeInt(if (internationalShipping.wfsGlobalEnabled) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ShippingOption> {
        override fun createFromParcel(parcel: Parcel): ShippingOption {
            // readString returns null where a null shipMethod was written.
            val shipMethod = parcel.readString()
            val internationalShipping = if (parcel.readInt() != 0) InternationalShipping.CREATOR.createFromParcel(parcel) else null
            return ShippingOption(shipMethod, internationalShipping)
        }

        override fun newArray(size: Int): Array<ShippingOption?> {
            return arrayOfNulls(size)
        }
    }
}
