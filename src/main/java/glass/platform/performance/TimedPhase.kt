/*
 * A completed phase holding its name, elapsed duration, absolute start instant and optional nested
 * sub-phases. Equality and hashing cover all four fields, including the sub-phase lists element by
 * element. In the parcel format, name and both longs come first, then an int flag. A flag of 0
 * means no sub-phases; otherwise a count and the items follow, each read recursively with this
 * class's CREATOR.
 */
package glass.platform.performance

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import auth.otpauth.ParcelableListHelper

internal class TimedPhase(
  val name: String,
  val elapsedTimestamp: TimeStamp,
  val startTimeStamp: TimeStamp,
  val subPhases: List<TimedPhase>? = null
) : Parcelable {
  /**
   * elapsedMillis is a copy of the duration taken at construction.
   */
  val elapsedMillis: Long = elapsedTimestamp.realTime

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimedPhase) return false
    if (name != other.name) return false
    if (elapsedTimestamp != other.elapsedTimestamp) return false
    if (startTimeStamp != other.startTimeStamp) return false
    // Comparing the lists compares element by element, which recurses into nested sub-phases.
    if (subPhases != other.subPhases) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same fields as equals, so equal phases hash equally.
    var result = name.hashCode()
    result = 31 * result + elapsedTimestamp.hashCode()
    result = 31 * result + startTimeStamp.hashCode()
    result = 31 * result + (subPhases?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TimedPhase(name=$name, elapsedTimestamp=$elapsedTimestamp, startTimeStamp=$startTimeStamp, subPhases=$subPhases)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The write order must match createFromParcel: name, elapsed, start, then the sub-phase block.
    dest.writeString(name)
    dest.writeLong(elapsedTimestamp.realTime)
    dest.writeLong(startTimeStamp.realTime)
    if (subPhases != null) {
      ParcelListWriter.writeList(dest, 1, subPhases).forEach {
        it.writeToParcel(dest, flags)
      }
    } else {
      // A zero flag is read back as a null sub-phase list.
      dest.writeInt(0)
    }
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<TimedPhase> =
      object : Parcelable.Creator<TimedPhase> {
        override fun createFromParcel(parcel: Parcel): TimedPhase {
          // Kotlin evaluates the arguments in the order written, so the parcel is read as name,
          // elapsed, start, then flag.
          return TimedPhase(
            name = parcel.readString()!!,
            elapsedTimestamp = TimeStamp.CREATOR.createFromParcel(parcel),
            startTimeStamp = TimeStamp.CREATOR.createFromParcel(parcel),
            subPhases =
              when {
                // Any nonzero flag is followed by a count. A written empty list therefore reads
                // back as an empty list, not null.
                parcel.readInt() == 0 -> null
                else -> {
                  val size = parcel.readInt()
                  val phases = ArrayList<TimedPhase>(size)
                  var index = 0
                  while (index != size) {
                    // Nested phases are read with this same CREATOR, so each sub-phase can carry
                    // its own sub-phases.
                    index = ParcelableListHelper.readIntoList(CREATOR, parcel, phases, index, 1)
                  }
                  phases
                }
              }
          )
        }

        override fun newArray(size: Int): Array<TimedPhase?> {
          return arrayOfNulls(size)
        }
      }
  }
}
