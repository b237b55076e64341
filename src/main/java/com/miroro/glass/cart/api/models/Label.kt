/*
 * Carries a label's text, value, font weight and color string, and passes it between Android
 * components as a Parcelable. The creator reads the fields back in exactly the order writeToParcel
 * writes them.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import typography.FontWeight

data class Label(
    val labelText: String,
    val labelValue: String,
    val fontWeight: FontWeight,
    val color: String
) : Parcelable {

    /**
     * Empty instance with blank strings and FontWeight.UNKNOWN.
     */
    constructor() : this("", "", FontWeight.UNKNOWN, "")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = LabelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelText)
        parcel.writeString(labelValue)
        // The weight is stored by constant name, so renaming a FontWeight constant makes valueOf
        // throw when reading older parcels.
        parcel.writeString(fontWeight.name)
        parcel.writeString(color)
    }

    class LabelCreator : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(
                parcel.readString()!!,
                parcel.readString()!!,
                FontWeight.valueOf(parcel.readString()!!),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
