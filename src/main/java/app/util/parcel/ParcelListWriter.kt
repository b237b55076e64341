package app.util.parcel

import android.os.Parcel

/**
 * Writes the header of a list into a parcel and hands back the elements, which the caller writes
 * after it; the readers read the header, then that many elements.
 */
object ParcelListWriter {
    /** Writes [flag] (the list is present), then the list's size. */
    @JvmStatic
    fun <T> writeList(parcel: Parcel, flag: Int, list: Collection<T>): Iterator<T> {
        parcel.writeInt(flag)
        parcel.writeInt(list.size)
        return list.iterator()
    }

    /** Writes the size of a list that is always present. */
    @JvmStatic
    fun <T> writeList(list: Collection<T>, parcel: Parcel): Iterator<T> {
        parcel.writeInt(list.size)
        return list.iterator()
    }
}
