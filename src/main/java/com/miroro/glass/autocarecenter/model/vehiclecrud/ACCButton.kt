/*
 * Describes a button's styling (variant, size and alignment strings) around an optional nested
 * Button, and implements Parcelable by hand. The nested Button is written inline behind an int
 * presence flag, so writeToParcel and createFromParcel must keep the same field order.
 */
package com.miroro.glass.autocarecenter.model.vehiclecrud

import android.os.Parcel
import android.os.Parcelable

data class ACCButton(
    val button: Button?,
    val buttonVariant: String?,
    val buttonSize: String?,
    val buttonAlignment: String?
) : Parcelable {
    /**
     * Builds an instance with every field null.
     */
    constructor() : this(
        button = null,
        buttonVariant = null,
        buttonSize = null,
        buttonAlignment = null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Writes 0 for an absent button, or 1 followed by its fields. createFromParcel reads
            // this flag first: 0 yields null, and any other value makes it read a Button through
            // Button.CREATOR, since no class name is written.
            if (button == null) {
                writeInt(0)
            } else {
                writeInt(1)
                button.writeToParcel(this, flags)
            }
            writeString(buttonVariant)
            writeString(buttonSize)
            writeString(buttonAlignment)
        }
    }

    companion object CREATOR : Parcelable.Creator<ACCButton> {
        override fun createFromParcel(parcel: Parcel): ACCButton {
            val button = parcel.run {
                if (readInt() == 0) null else Button.CREATOR.createFromParcel(this)
            }

            return ACCButton(
                button,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ACCButton?> = arrayOfNulls(size)
    }
}
