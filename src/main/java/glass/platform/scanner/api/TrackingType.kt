/*
 * Describes how the scanner follows detections, as a parcelable sealed type. Tracking carries a
 * tracking duration in milliseconds, which defaults to 1250. Static carries no data. Each subclass
 * has its own CREATOR, so whoever reads the parcel must already know which subclass was written,
 * because neither one writes a type tag.
 */
package glass.platform.scanner.api

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

sealed class TrackingType : Parcelable {
    data class Tracking(val trackingDurationInMillis: Long = 1250L) : TrackingType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(this.trackingDurationInMillis)
        }

        companion object CREATOR : Creator<Tracking> {
            override fun createFromParcel(parcel: Parcel): Tracking {
                return Tracking(parcel.readLong())
            }

            override fun newArray(size: Int): Array<Tracking?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Static : TrackingType() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // StaticCreator reads this int back and discards it, so writing and reading stay the
            // same size, and it returns the singleton rather than a new object.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Creator<Static> = StaticCreator()

        class StaticCreator : Creator<Static> {
            override fun createFromParcel(`in`: Parcel): Static {
                `in`.readInt()
                return Static
            }

            override fun newArray(size: Int): Array<Static?> {
                return arrayOfNulls(size)
            }

        }
    }
}
