/*
 * Carries a banner placeholder's text and its list of Label values across an Android Parcel.
 * writeToParcel writes the text, then the label count, then each label in list order, and
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package com.miroro.glass.specialized.experience.api.bannerView

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * [PlaceHolderText] is a data class that holds the text and labels of the placeholder for the banner
 *
 */
data class PlaceHolderText(@JvmField val text: String, @JvmField val labels: List<Label>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        // list size first, then each label
        dest.writeInt(labels.size)
        labels.forEach { label -> label.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PlaceHolderText> {
        override fun createFromParcel(parcel: Parcel): PlaceHolderText {
            val text = parcel.readString() as String
            val count = parcel.readInt()
            val labels = ArrayList<Label>(count)
            var i = 0
            // Reads exactly count labels with the Label parcelable creator, so a count of 0 gives
            // an empty list and a count of 2 consumes two labels.
            while (i != count) {
                labels.add(parcelableCreator<Label>().createFromParcel(parcel))
                i++
            }
            return PlaceHolderText(text = text, labels = labels)
        }

        override fun newArray(size: Int): Array<PlaceHolderText?> {
            return arrayOfNulls(size)
        }
    }

    constructor() : this(
        text = "",
        labels = emptyList()
    )
}
