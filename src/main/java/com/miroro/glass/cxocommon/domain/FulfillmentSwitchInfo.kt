/*
 * Holds an optional fulfillment type, a list of partial item ids, an optional Benefits and start
 * and end date strings, each with a default. Moshi serializes it through
 * FulfillmentSwitchInfoJsonAdapter, and it is Parcelable. writeToParcel and
 * FulfillmentSwitchInfoCreator must keep the same field order and the same int presence flags.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.FulfillmentType

@JsonClass(generateAdapter = true)
data class FulfillmentSwitchInfo(
    val fulfillmentType: FulfillmentType? = FulfillmentType.UNKNOWN,
    val partialItemIds: List<String> = listOf(),
    val benefit: Benefits? = null,
    val startDate: String = "",
    val endDate: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentSwitchInfo> = FulfillmentSwitchInfoCreator()
    }

    class FulfillmentSwitchInfoCreator : Parcelable.Creator<FulfillmentSwitchInfo> {
        override fun createFromParcel(source: Parcel): FulfillmentSwitchInfo {
            // Reads fields in the order writeToParcel wrote them, and a 0 flag means null. valueOf
            // throws IllegalArgumentException if the stored name matches no FulfillmentType
            // constant.
            return FulfillmentSwitchInfo(
                when (source.readInt()) {
                    0 -> null
                    else -> FulfillmentType.valueOf(source.readString()!!)
                },
                source.createStringArrayList()!!,
                when (source.readInt()) {
                    0 -> null
                    else -> Benefits.CREATOR.createFromParcel(source)
                },
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FulfillmentSwitchInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // An int flag comes before each nullable field so the reader knows whether a value
        // follows; after a 1 comes the enum name, not its ordinal.
        if (fulfillmentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(fulfillmentType!!.name)
        }
        dest.writeStringList(partialItemIds)
        if (benefit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Benefits writes itself inline with no length prefix, so createFromParcel must call
            // Benefits.CREATOR at exactly this point.
            benefit.writeToParcel(dest, flags)
        }
        dest.writeString(startDate)
        dest.writeString(endDate)
    }
}
