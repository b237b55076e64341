package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable
import candidate.Candidate
import accessibility.ApplianceType as LineItemStatus

/**
 * Data class for grouped order line items
 *
 * @property order Number of order line displayed on this line item
 * @property fulfillmentType Type of fulfillment
 * @property title Title of line item
 *
 * @property status Status of line item
 * @property statusDescription Status description for line item
 * @property trackingNo Tracking number of line item, or null if not available
 * @property trackingUrl URL to tracking website, or null if not available
 * @property carrierName Name of carrier, or null if not available
 * @property carrierServiceCode Carrier service code, or null if not available
 * @property estDeliveryDate Estimated delivery date, or null if not available.
 * @property estShippingCost Estimated shipping cost, or null if not available.
 * @property isPurchasedLabel Is purchased label
 * @property isS2SOrder True if it is an S2S order
 * @property poLines List of PO lines
 */
data class PoGroupItem(
    val order: Int,
    val fulfillmentType: String,
    val title: String,

    val status: LineItemStatus,
    val statusDescription: String? = null,

    val trackingNo: String? = null,
    val trackingUrl: String? = null,
    val carrierName: String? = null,
    val carrierServiceCode: String? = null,
    val estDeliveryDate: String? = null,
    val estShippingCost: EstimatedShippingCost? = null,
    val isPurchasedLabel: Boolean = false,
    val isS2SOrder: Boolean = false,

    val poLines: List<PoLineItem>
) : Parcelable, Candidate {

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one, so adding,
     * removing or reordering a field here needs the same change in PoGroupItemCreator or every
     * later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.order)
        parcel.writeString(this.fulfillmentType)
        parcel.writeString(this.title)
        // The enum is stored by its name, so renaming a LineItemStatus constant makes valueOf
        // throw when an older parcel is read.
        parcel.writeString(this.status.name)
        parcel.writeString(this.statusDescription)
        parcel.writeString(this.trackingNo)
        parcel.writeString(this.trackingUrl)
        parcel.writeString(this.carrierName)
        parcel.writeString(this.carrierServiceCode)
        parcel.writeString(this.estDeliveryDate)

        // A leading int marks presence: 0 means null and nothing follows, 1 means the cost's own
        // fields follow.
        if (this.estShippingCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.estShippingCost.writeToParcel(parcel, flags)
        }

        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (this.isPurchasedLabel) 1 else 0)
        parcel.writeInt(if (this.isS2SOrder) 1 else 0)

        // Size first, then each line item
        parcel.writeInt(this.poLines.size)
        for (poLine in this.poLines) {
            poLine.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoGroupItem> = PoGroupItemCreator()
    }

    /**
     * Creator helper
     */
    class PoGroupItemCreator : Parcelable.Creator<PoGroupItem> {

        override fun createFromParcel(parcel: Parcel): PoGroupItem {
            val order = parcel.readInt()
            val fulfillmentType = parcel.readString()
            val title = parcel.readString()

            // The status string is never null when written by writeToParcel, so the assertion only
            // fails on a parcel from elsewhere.
            val status = LineItemStatus.valueOf(parcel.readString()!!)
            val statusDescription = parcel.readString()

            val trackingNo = parcel.readString()
            val trackingUrl = parcel.readString()
            val carrierName = parcel.readString()
            val carrierServiceCode = parcel.readString()
            val estDeliveryDate = parcel.readString()

            val estShippingCost = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    EstimatedShippingCost(parcel.readString(), parcel.readString())
                }
            }

            val isPurchasedLabel = parcel.readInt() != 0

            val isS2SOrder = parcel.readInt() != 0

            // The count comes first so the list can be sized up front; a count of 0 gives an empty
            // list, never null.
            val poLinesSize = parcel.readInt()
            val poLines = ArrayList<PoLineItem>(poLinesSize)
            repeat(poLinesSize) {
                poLines.add(PoLineItem.CREATOR.createFromParcel(parcel))
            }

            // fulfillmentType and title are non-null properties, so a null read for either throws
            // here rather than building a partial item.
            return PoGroupItem(
                order,
                fulfillmentType!!,
                title!!,

                status,
                statusDescription,

                trackingNo,
                trackingUrl,
                carrierName,
                carrierServiceCode,
                estDeliveryDate,
                estShippingCost,
                isPurchasedLabel,
                isS2SOrder,

                poLines
            )
        }

        override fun newArray(size: Int): Array<PoGroupItem?> {
            return arrayOfNulls(size)
        }
    }
}
