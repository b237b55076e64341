/*
 * Holds a dropped pin's latitude and longitude, plus an optional validity flag and an optional
 * source. It can be sent as JSON through Moshi or between Android components in a Parcel.
 * writeToParcel and CREATOR.createFromParcel must use the same field order, and each nullable
 * field is written as a presence int followed by its value.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.PinLatLongSource

@JsonClass(generateAdapter = true)
data class PinDropDetails(
    val pinLat : Double,
    val pinLong : Double,
    val isPinLatLongInvalid: Boolean? = null,
    val pinLatLongSource : PinLatLongSource? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<PinDropDetails> = object: Parcelable.Creator<PinDropDetails> {
            override fun createFromParcel(parcel: Parcel): PinDropDetails {
                // Reads fields in writeToParcel's order. For the flag, 0 alone gives null, while 1
                // then 1 gives true and 1 then 0 gives false. The source is rebuilt from its enum
                // name, and valueOf throws for a name PinLatLongSource lacks.
                return PinDropDetails(parcel.readDouble(),parcel.readDouble(),parcel.run { if (readInt() == 0) null else readInt() != 0 }, parcel.run { if (readInt() == 0) null else PinLatLongSource.valueOf(readString()!!) })
            }
            override fun newArray(size: Int): Array<PinDropDetails?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int  = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(pinLat)
            writeDouble(pinLong)
            if (isPinLatLongInvalid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPinLatLongInvalid) 1 else 0)
            }
            if (pinLatLongSource == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(pinLatLongSource.name)
            }
        }
    }

}
