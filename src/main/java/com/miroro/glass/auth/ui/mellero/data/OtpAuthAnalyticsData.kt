package com.miroro.glass.auth.ui.mellero.data

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.PageEnum

/**
 * Container for relevant data for authentication analytics.
 *
 * @param pageName: The page being analyzed for authentication
 * @param mainCtaAnalyticsName: The analytics name of the main CTA for authentication
 * @param flow: The flow that describes the individual user journey
 * @param additionalAttributes: Extra analytics attributes as name and value pairs
 * @param customAsyncEvent: The custom string to utilize as the event name
 */
data class OtpAuthAnalyticsData(
    val pageName: PageEnum? = null,
    val mainCtaAnalyticsName: String = "",
    val flow: String = "stepUp",
    val additionalAttributes: List<Pair<String, Any>> = emptyList(),
    val customAsyncEvent: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OtpAuthAnalyticsData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OtpAuthAnalyticsData {
            // Named arguments map each read, but evaluation still runs top to bottom, which must
            // mirror the write order in writeToParcel.
            return OtpAuthAnalyticsData(
                pageName = if (parcel.readInt() == 0) { null } else { PageEnum.valueOf(parcel.readString()!!) },
                mainCtaAnalyticsName = parcel.readString()!!,
                flow = parcel.readString()!!,
                additionalAttributes =
                    List(parcel.readInt()) {
                        // Each pair comes back through Java serialization, so the Any value must
                        // itself be Serializable or writing it fails.
                        parcel.readSerializable() as Pair<String, Any>
                    },
                customAsyncEvent = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OtpAuthAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0 or 1 flag precedes pageName so a null page is distinguishable from an enum name;
     * pageName travels as its constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            if (pageName == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(pageName.name)
            }
            writeString(mainCtaAnalyticsName)
            writeString(flow)
            // Two attributes are written as the int 2 and then two serialized pairs, matching the
            // List size read back.
            writeInt(additionalAttributes.size)
            additionalAttributes.forEach {
                writeSerializable(it)
            }
            writeString(customAsyncEvent)
        }
    }
}
