/*
 * Carries the analytics names and extra attribute pairs for an auth error dialog and flattens them
 * into a Parcel so they can travel in a Bundle. writeToParcel and
 * AnalyticsCreator.createFromParcel must use the same order: page name, primary name, secondary
 * name, attribute count, then the pairs. If either side changes without the other, reads pick up
 * the wrong values.
 */
package com.miroro.glass.auth.ui.error

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.PageEnum
import java.io.Serializable

data class AuthErrorDialogAnalytics(
    val pageEnum: PageEnum = PageEnum.error,
    val primaryCtaAnalyticsName: String = "tryAgain",
    val secondaryCtaAnalyticsName: String = "close",
    val analyticsAttribute: List<Pair<String, Any>> = listOf()
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageEnum.name)
        dest.writeString(primaryCtaAnalyticsName)
        dest.writeString(secondaryCtaAnalyticsName)
        // Attribute count first, then each pair as a Serializable
        dest.writeInt(analyticsAttribute.size)
        analyticsAttribute.forEach {
            // Java serialization writes both elements of each pair, so each value must also be
            // serializable for this write to succeed.
            dest.writeSerializable(it as Serializable)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthErrorDialogAnalytics> = AnalyticsCreator()
    }

    class AnalyticsCreator : Parcelable.Creator<AuthErrorDialogAnalytics> {
        override fun createFromParcel(input: Parcel): AuthErrorDialogAnalytics =
            AuthErrorDialogAnalytics(
                pageEnum = PageEnum.valueOf(input.readString()!!),
                primaryCtaAnalyticsName = input.readString()!!,
                secondaryCtaAnalyticsName = input.readString()!!,
                analyticsAttribute = with(input) {
                    val size = readInt()
                    // Reads exactly as many entries as the count written above. A count of 0 reads
                    // nothing further and gives an empty list.
                    List(size) {
                        @Suppress("UNCHECKED_CAST")
                        readSerializable() as Pair<String, Any>
                    }
                }
            )

        override fun newArray(size: Int): Array<AuthErrorDialogAnalytics?> = arrayOfNulls(size)
    }
}
