package com.miroro.glass.seller.common.file.model

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

/**
 * A file stored on the Android device.
 *
 * @property filename the filename of the cached file
 * @property lastSavedTime timestamp of when the file was last edited / created
 * @property absolutePath the location of the file on the device
 * @property data the file data kept in memory
 */
@JsonClass(generateAdapter = true)
data class CachedFile(
    val filename: String?,
    val lastSavedTime: Long,
    val absolutePath: String? = null,
    val data: String? = null
): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side would
     * mix the values up.
     */
    @Suppress("UNUSED")
    constructor(parcel: Parcel) : this(
        filename = parcel.readString(),
        lastSavedTime = parcel.readLong(),
        absolutePath = parcel.readString(),
        data = parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order in step with the Parcel constructor: filename, lastSavedTime, absolutePath,
     * data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(filename)
        dest.writeLong(lastSavedTime)
        dest.writeString(absolutePath)
        dest.writeString(data)
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<CachedFile> {
            // The framework always passes a non-null Parcel here, so the !! only guards against
            // misuse.
            override fun createFromParcel(source: Parcel?) = CachedFile(parcel = source!!)

            override fun newArray(size: Int): Array<CachedFile?> = arrayOfNulls(size)
        }
    }
}
