package com.miroro.glass.registry.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Kind of a registry: baby (BR), wedding (WR), event (ER) or teacher (TR); a type string that the
 * app does not know reads as UNKNOWN. The find-registry dropdown lists them in this order.
 * Parcelled by name.
 */
enum class RegistryType : Parcelable {
    BR,
    WR,
    ER,
    TR,
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegistryType> {
        override fun createFromParcel(parcel: Parcel): RegistryType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<RegistryType?> = arrayOfNulls(size)
    }
}
