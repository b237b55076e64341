package com.miroro.glass.auth.ui.mellero.data

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

/**
 * A screen's description text in which [spanText] (the code's destination, say) is shown in
 * [style]. No text gives an empty description; no span text or style shows the text plain.
 */
data class StyledDescription(
    val text: String? = null,
    val spanText: String? = null,
    val style: TextStyle? = null,
) : Parcelable {

    /** How the span text is set off, with the [Typeface] style that draws it. */
    enum class TextStyle(val typefaceStyle: Int) {
        BOLD(Typeface.BOLD),
        ITALIC(Typeface.ITALIC),
        BOLD_ITALIC(Typeface.BOLD_ITALIC),
        NORMAL(Typeface.NORMAL),
    }

    /** The style travels by name after the two strings; null writes none. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(spanText)
        parcel.writeString(style?.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StyledDescription> {
        override fun createFromParcel(parcel: Parcel): StyledDescription =
            StyledDescription(
                text = parcel.readString(),
                spanText = parcel.readString(),
                style = parcel.readString()?.let { TextStyle.valueOf(it) },
            )

        override fun newArray(size: Int): Array<StyledDescription?> = arrayOfNulls(size)
    }
}
