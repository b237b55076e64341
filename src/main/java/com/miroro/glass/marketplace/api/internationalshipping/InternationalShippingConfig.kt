/*
 * Carries an item's shipping-country data between Android components as a Parcelable:
 * writeToParcel flattens the four fields in a fixed order, and the CREATOR companion reads them
 * back in that same order to rebuild the object.
 */
package com.miroro.glass.marketplace.api.internationalshipping

import android.os.Parcel
import android.os.Parcelable

class InternationalShippingConfig(
    val itemId: String,
    val shippingCountry: String?,
    val countryCodes: List<String>,
    val isInternational: Boolean,
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(itemId)
            // countryCodes is written second although it is declared third, so createFromParcel
            // must read it second too, or the list and shippingCountry would be misread.
            writeStringList(countryCodes)
            writeString(shippingCountry)
            writeInt(if (isInternational) 1 else 0) // Use writeInt(1) for true and writeInt(0) for false
        }
    }

    companion object CREATOR : Parcelable.Creator<InternationalShippingConfig> {
        override fun createFromParcel(parcel: Parcel): InternationalShippingConfig {
            with(parcel) {
                // Named arguments keep the values read in the order they were written
                return InternationalShippingConfig(
                    itemId = readString() as String,
                    countryCodes = createStringArrayList() as List<String>,
                    shippingCountry = readString(), // Optional string that may be null
                    isInternational = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<InternationalShippingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
