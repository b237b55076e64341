package app.util.parcel

import android.os.Parcel

/**
 * Writes a present nullable Boolean into a parcel: its presence flag, then the value as 1 or 0, the
 * layout that the readers expect (a flag of 0 alone marks a null).
 */
object ParcelBooleanWriter {
    @JvmStatic
    fun write(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }
}
