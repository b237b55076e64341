/*
 * Holds a delivery label's prefix and suffix as a Parcelable value compared by both strings.
 * writeToParcel writes prefix then suffix, and the private Parcel constructor reads them back in
 * that order, throwing NullPointerException if either reads as null.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

class DeliveryLabel(val prefix: String, val suffix: String) : Parcelable {

    override fun equals(other: Any?) =
        this === other ||
                other is DeliveryLabel && prefix == other.prefix && suffix == other.suffix

    override fun hashCode(): Int {
        return prefix.hashCode() * 31 + suffix.hashCode()
    }

    override fun toString(): String {
        return "DeliveryLabel(prefix=$prefix, suffix=$suffix)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(suffix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR also serves as the static field Android reads; DeliveryOption
     * calls it directly to read an inline label.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryLabel> {
        override fun createFromParcel(parcel: Parcel): DeliveryLabel {
            return DeliveryLabel(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryLabel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)
}
