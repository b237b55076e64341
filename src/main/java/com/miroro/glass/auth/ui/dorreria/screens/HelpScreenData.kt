/*
 * Holds the content of a help screen (an image with its size and description, titles,
 * call-to-action text and a help link). It writes this to an Android Parcel and reads it back, so
 * it can travel between components.
 */
package com.miroro.glass.auth.ui.dorreria.screens

import android.os.Parcel
import android.os.Parcelable

data class HelpScreenData(val imageUrl: String, val imageWidth: Int, val imageHeight: Int, val imageDescription: String, val title: String, val subtitle: String, val ctaTitle: String, val sheerIdHelpUrl: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpScreenData> = HelpScreenDataCreator()
    }

    class HelpScreenDataCreator : Parcelable.Creator<HelpScreenData> {
        override fun createFromParcel(parcel: Parcel): HelpScreenData {
            // Reads fields in the exact order writeToParcel writes them; a null string in the
            // parcel throws at its !! check.
            return HelpScreenData(parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HelpScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(imageUrl)
        writeInt(imageWidth)
        writeInt(imageHeight)
        writeString(imageDescription)
        writeString(title)
        writeString(subtitle)
        writeString(ctaTitle)
        writeString(sheerIdHelpUrl)
        Unit
    }
}
