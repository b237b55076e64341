/*
 * Carries the team that a scanner screen reports analytics for, and parcels it as the enum
 * constant's name. Reading rebuilds the team with valueOf, so a null string throws
 * NullPointerException and a name that EventSource does not know throws IllegalArgumentException.
 */
package glass.platform.scanner.api.view

import android.os.Parcel
import android.os.Parcelable
import events.EventSource

data class BaseScannerAnalytics(
	val team: EventSource,
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(team.name)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BaseScannerAnalytics> = BaseScannerAnalyticsCreator()

		private class BaseScannerAnalyticsCreator :
			Parcelable.Creator<BaseScannerAnalytics> {
			override fun createFromParcel(`in`: Parcel): BaseScannerAnalytics {
				return BaseScannerAnalytics(EventSource.valueOf(`in`.readString()!!))
			}

			override fun newArray(size: Int): Array<BaseScannerAnalytics?> {
				return arrayOfNulls(size)
			}
		}
	}
}
