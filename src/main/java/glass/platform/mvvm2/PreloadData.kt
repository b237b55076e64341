/*
 * Wraps one string id as a Parcelable value: writeToParcel writes only the id, and CREATOR reads
 * it back, so both sides must keep the same fields in the same order. Equality and hashing use id
 * alone, so two instances with the same id are interchangeable as map keys or set entries.
 */
package glass.platform.mvvm2

import android.os.Parcel
import android.os.Parcelable

class PreloadData(val id: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreloadData> = PreloadDataCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PreloadData) {
            return false
        }
        if (this.id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    class PreloadDataCreator : Parcelable.Creator<PreloadData> {
        override fun createFromParcel(parcel: Parcel): PreloadData {
            // The !! throws if the parcel holds null at this position; writeToParcel cannot write
            // null here because id is non-null.
            return PreloadData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PreloadData?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PreloadData(id=$id)"
    }
}
