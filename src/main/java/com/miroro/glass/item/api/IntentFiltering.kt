/*
 * Pairs an intent string with a list of Serializable values and moves them through a Parcel: the
 * intent first, then the count, then each value serialized. hashCode and toString are overridden,
 * while equals stays the data-class one that compares both fields.
 */
package com.miroro.glass.item.api

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class IntentFiltering(val values: List<Serializable>, val intent: String) : Parcelable {
    override fun hashCode(): Int {
        // The hash is the values hash plus 31 times the intent hash, so equal objects still hash
        // equally.
        return values.hashCode() + intent.hashCode() * 31
    }

    override fun toString(): String {
        return "IntentFiltering(intent=$intent, values=$values)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(intent)
        parcel.writeInt(values.size)
        for (value in values) {
            parcel.writeSerializable(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntentFiltering> {
        override fun createFromParcel(parcel: Parcel): IntentFiltering {
            val intent = parcel.readString()!!
            val size = parcel.readInt()
            val values = ArrayList<Serializable>(size)
            for (i in 0 until size) {
                values.add(parcel.readSerializable()!!)
            }
            return IntentFiltering(values, intent)
        }

        override fun newArray(size: Int): Array<IntentFiltering?> {
            return arrayOfNulls(size)
        }

    }
}
