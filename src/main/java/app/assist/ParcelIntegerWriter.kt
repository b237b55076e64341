package app.assist

import android.os.Parcel

/**
 * Writes a present nullable Int to a Parcel as its presence flag followed by the value, the layout
 * that the readers expect (a flag of 0 alone marks a null).
 */
object ParcelIntegerWriter {
    @JvmStatic
    fun write(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        parcel.writeInt(value)
    }
}
