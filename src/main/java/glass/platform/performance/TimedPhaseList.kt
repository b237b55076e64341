/*
 * A Parcelable wrapper around a list of completed phases, so the tracker can write completedPhases
 * and subPhases with writeParcelable. Writing hands each element to TimedPhase.writeToParcel.
 * Reading takes an int count, then rebuilds each element with TimedPhase.CREATOR.
 */
package glass.platform.performance

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

internal class TimedPhaseList(phases: ArrayList<TimedPhase>) : Parcelable {

    /**
     * This holds the passed ArrayList itself rather than a copy.
     */
    val phases: List<TimedPhase> = phases

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit =
        ParcelListWriter.writeList(phases, dest).forEach { it.writeToParcel(dest, flags) }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<TimedPhaseList> {
            override fun createFromParcel(source: Parcel): TimedPhaseList {
                // The count comes first and also sizes the list.
                val size = source.readInt()
                val phases = ArrayList<TimedPhase>(size)
                var index = 0
                // The loop relies on readIntoList landing exactly on size. Any mismatch would keep it
                // reading without end.
                while (index != size) {
                    index = ParcelableListHelper.readIntoList(TimedPhase.CREATOR, source, phases, index, 1)
                }
                return TimedPhaseList(
                    phases = phases
                )
            }

            override fun newArray(size: Int): Array<TimedPhaseList?> = arrayOfNulls(size)
        }
    }
}
