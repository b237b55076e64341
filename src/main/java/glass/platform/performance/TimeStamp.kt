/*
 * Wraps a millisecond value from SystemClock.elapsedRealtime, used both as an absolute instant
 * and, through the secondary constructor, as a duration since an earlier instant. Equality and
 * hashing use only that value, and it is parcelled as a single long.
 */
package glass.platform.performance

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import appinfo.AppInfo
import app.module3.ApiRegistry

class TimeStamp(@JvmField internal val realTime: Long) : Parcelable {
  /**
   * Example: with an old instant of 1000 and a current time of 1600, the new value is 600.
   */
  internal constructor(oldTimeStamp: TimeStamp) : this(
    SystemClock.elapsedRealtime() - oldTimeStamp.realTime
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimeStamp) return false
    return realTime == other.realTime
  }

  override fun hashCode(): Int {
    return realTime.hashCode()
  }

  override fun toString(): String {
    // The locale comes from the registered AppInfo platform API. %5d pads the value to at least
    // five characters.
    return String.format(ApiRegistry.platformApi(AppInfo::class.java).locale, "[realTime=%5d]", realTime)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(realTime)
  }

  companion object {
    @JvmField
    @Suppress("unused")
    val CREATOR =
      object : Parcelable.Creator<TimeStamp> {
        override fun createFromParcel(source: Parcel): TimeStamp {
          return TimeStamp(source.readLong())
        }

        override fun newArray(size: Int): Array<TimeStamp?> {
          return arrayOfNulls(size)
        }
      }
  }
}
