/*
 * Carries a text string and its Label list across an Android Parcel. writeToParcel writes the
 * text, then the label count, then each Label through its own writeToParcel. createFromParcel
 * reads back in exactly that order, so the two must change together.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class PlaceHolderTextData(
    val text: String = "",
    val labels: List<Label> = emptyList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeInt(labels.size)
        for (label in labels) {
            label.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlaceHolderTextData> {
        override fun createFromParcel(parcel: Parcel): PlaceHolderTextData {
            // The count read first sets how many Labels are pulled; for example, 2 reads two
            // Labels via Label.CREATOR.
            return PlaceHolderTextData(
                text = parcel.readString()!!,
                labels = mutableListOf<Label>().apply { repeat(parcel.readInt()) { add(Label.CREATOR.createFromParcel(parcel)) } }
            )
        }

        override fun newArray(size: Int): Array<PlaceHolderTextData?> {
            return arrayOfNulls(size)
        }
    }
}
