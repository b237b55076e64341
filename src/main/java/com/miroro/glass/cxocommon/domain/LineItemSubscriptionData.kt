package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents the subscription data for a line item
 * property isSelected the item is selected for subscription
 * property displayCta is subscription icon and cta to be displayed
 * property frequency selected subscription frequency
 * property eligibleDiscountPercentage eligible subscription discount percentage for the line item
 */
@JsonClass(generateAdapter = true)
data class LineItemSubscriptionData(val isSelected:Boolean = false, val displayCta: Boolean? = false, val frequency:LineItemSubscriptionFrequency? = null, val eligibleDiscountPercentage: Double = 0.0):Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            // presence of object frequency
            if (parcel.readInt() != 0) LineItemSubscriptionFrequency.CREATOR.createFromParcel(parcel) else null,
            parcel.readDouble()) {
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (isSelected) 1 else 0)
            if (displayCta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (displayCta) 1 else 0)
            }
            if(frequency == null){
              writeInt(0)
            } else {
                writeInt(1)
                frequency.writeToParcel(this, flags)
            }
            // Not flagged, because eligibleDiscountPercentage is non-null.
            writeDouble(eligibleDiscountPercentage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineItemSubscriptionData> {
        override fun createFromParcel(parcel: Parcel): LineItemSubscriptionData {
            return LineItemSubscriptionData(parcel)
        }

        override fun newArray(size: Int): Array<LineItemSubscriptionData?> {
            return arrayOfNulls(size)
        }
    }
}
