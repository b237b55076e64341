/*
 * Carries an optional analytics page and context, plus a list of extra key-value pairs, through a
 * Parcel. Each enum is written as a presence int (0 absent, 1 present) followed by its constant
 * name only when present. The extras follow as a count and then one serialized pair each.
 * createFromParcel reads the same slots in the same order, so a change on one side must be matched
 * on the other.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import java.io.Serializable

data class SinglePaymentFormAnalyticsConfig(
    val pageName: PageEnum? = null,
    val context: ContextEnum? = null,
    val analyticsExtra: List<Pair<String, Any>> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (pageName == null) 0 else 1)
        if (pageName != null) {
            parcel.writeString(pageName.name)
        }
        parcel.writeInt(if (context == null) 0 else 1)
        if (context != null) {
            parcel.writeString(context.name)
        }
        // The count comes first so the reader knows how many serialized pairs to read back, and an
        // empty list writes just 0 and nothing after it.
        parcel.writeInt(analyticsExtra.size)
        analyticsExtra.forEach {
            parcel.writeSerializable(it as Serializable)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SinglePaymentFormAnalyticsConfig> = object : Parcelable.Creator<SinglePaymentFormAnalyticsConfig> {
            // Stored names become constants again through valueOf, which throws if a name is not a
            // constant of the current enum.
            override fun createFromParcel(parcel: Parcel): SinglePaymentFormAnalyticsConfig? {
                return SinglePaymentFormAnalyticsConfig(
                    pageName = if (parcel.readInt() == 0) null else PageEnum.valueOf(requireNotNull(parcel.readString())),
                    context = if (parcel.readInt() == 0) null else ContextEnum.valueOf(requireNotNull(parcel.readString())),
                    analyticsExtra = List(parcel.readInt()) {
                        parcel.readSerializable() as Pair<String, Any>
                    }
                )
            }

            override fun newArray(size: Int): Array<SinglePaymentFormAnalyticsConfig?>? {
                return arrayOfNulls<SinglePaymentFormAnalyticsConfig>(size)
            }
        }
    }
}
