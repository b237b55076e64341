/*
 * Models a button's link text, title, optional ClickThrough target and uid. These are serialized
 * as strings around an inline ClickThrough block preceded by a 0/1 presence flag, and the reader
 * must consume them in the same order.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class Button(
    val linkText: String?,
    val title: String?,
    val clickThrough: ClickThrough?,
    val uid: String?
) : Parcelable {
    /**
     * Builds a button with every field null.
     */
    constructor() : this(linkText = null, title = null, clickThrough = null, uid = null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(linkText)
            writeString(title)
            // 0 marks no ClickThrough; 1 is followed by ClickThrough's own fields, which its
            // CREATOR reads directly because no class name is written.
            if (clickThrough == null) {
                writeInt(0)
            } else {
                writeInt(1)
                clickThrough.writeToParcel(this, flags)
            }
            writeString(uid)
        }
    }

    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            val linkText = parcel.readString()
            val title = parcel.readString()
            val clickThrough = parcel.run {
                if (readInt() == 0) null else ClickThrough.CREATOR.createFromParcel(this)
            }

            val uid = parcel.readString()

            return Button(linkText, title, clickThrough, uid)
        }

        override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
    }
}
