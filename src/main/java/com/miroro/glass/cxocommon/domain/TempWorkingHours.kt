/*
 * A class of five nullable fields that implements Parcelable and provides its own equals, hashCode
 * and toString over all five fields. The parcel layout is date, start, end, a presence flag for
 * closed with its value after it, and then name. This order differs from the constructor's
 * parameter order, so createFromParcel reads each field into a named local before it builds the
 * object.
 */
package com.miroro.glass.cxocommon.domain

import app.util.parcel.ParcelBooleanWriter
import android.os.Parcel
import android.os.Parcelable

class TempWorkingHours(
    val closed: Boolean? = null,
    val date: String? = null,
    val start: String? = null,
    val end: String? = null,
    val name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same five fields that hashCode mixes, so equal objects always produce equal
     * hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TempWorkingHours) return false
        if (date != other.date) return false
        if (start != other.start) return false
        if (end != other.end) return false
        if (closed != other.closed) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 combination over the fields in this order, with a null
        // field counting as 0.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + (closed?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TempWorkingHours(date=$date, start=$start, end=$end, closed=$closed, name=$name)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeString(start)
        dest.writeString(end)
        // A null closed is written as a single 0. Otherwise a nonzero flag is written, and
        // createFromParcel then expects one more int, where nonzero means true.
        if (closed == null) {
            dest.writeInt(0)
        } else {
            ParcelBooleanWriter.write(dest, 1, closed)
        }
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TempWorkingHours> {
        override fun createFromParcel(parcel: Parcel): TempWorkingHours {
            val date = parcel.readString()
            val start = parcel.readString()
            val end = parcel.readString()
            // The second readInt runs only when the flag is nonzero, which keeps the reads in step
            // with the variable-length layout that writeToParcel produces.
            val closed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val name = parcel.readString()
            // The constructor takes closed first, so the named locals keep each parcel value
            // matched to the right parameter.
            return TempWorkingHours(
                closed,
                date,
                start,
                end,
                name
            )
        }

        override fun newArray(size: Int): Array<TempWorkingHours?> {
            return arrayOfNulls(size)
        }
    }
}
