/*
 * Lets TextData pass through a Parcel by writing text, color and font-weight name as three strings
 * and rebuilding it from them in the same order.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import typography.FontWeight

/**
 * @Description Contains the text data (content, color, font weight) of a cart item text.
 * */
data class TextData(val text: String = "", val textColor: String = "", val textFontWeight: FontWeight = FontWeight.UNKNOWN) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(textColor)
        parcel.writeString(textFontWeight.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextData> = TextDataCreator()
    }

    class TextDataCreator : Parcelable.Creator<TextData> {
        override fun createFromParcel(parcel: Parcel): TextData {
            // Reads must follow the write order; a null string fails on !!, and a weight name not
            // in FontWeight makes valueOf throw.
            return TextData(parcel.readString()!!, parcel.readString()!!, FontWeight.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<TextData?> {
            return arrayOfNulls(size)
        }
    }
}
