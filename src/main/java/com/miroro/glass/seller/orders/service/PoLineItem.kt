package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.featuresellerorders.orchestration.graphql.generated.type.OrderType
import candidate.Candidate

/**
 * Data class for converted order line item
 *
 * @property lineId List of line IDs associated with this PO line
 * @property primeLineNo List of prime line numbers associated with this PO line
 * @property itemId Item ID
 * @property itemImageUrl URL to display the item's image
 * @property itemName Name of the item
 * @property price Price of this item without any discount, or null if not available.
 * @property priceAfterDiscount Price of this item after discount, or null if not available.
 * @property quantity Item count, or null if not available.
 * @property skuNumber Item's SKU number
 * @property condition Condition of item, or null if not available.
 * @property carrierServiceCode Carrier service code, or null if not available.
 * @property carrierName Name of carrier, or null if not available.
 * @property trackingNo Tracking number, or null if not available.
 * @property trackingUrl URL to tracking website, or null if not available.
 * @property estDeliveryDate Estimated delivery date, or null if not available.
 * @property estShippingCost Estimated shipping cost, or null if not available.
 * @property deliveryDate Delivery date, or null if not available.
 * @property status Status of line item, or null if not available.
 * @property statusDescription Description of line item status, or null if not available.
 * @property bundleType The type of the bundle
 * @property intentToCancel If the customer has cancelled this item
 * @property overrideIntentToCancel If the intent to cancel of this line is overridden
 * @property isPurchasedLabel Is purchased label
 * @property isShippingUpdateEnabled Indicates if shipping update is enabled
 * @property orderType The [OrderType] of this order, or null if not provided
 * @property isMajorAppliance If this item is a major appliance
 * @property variantInfo List of variant info
 */
data class PoLineItem(
    val lineId: List<String>? = null,
    val primeLineNo: List<Int?>? = null,

    val itemId: String? = null,
    val itemImageUrl: String? = null,
    val itemName: String? = null,
    val price: String? = null,
    val priceAfterDiscount: String? = null,
    val quantity: Int? = null,
    val skuNumber: String? = null,
    val condition: String? = null,

    val carrierServiceCode: String? = null,
    val carrierName: String? = null,
    val trackingNo: String? = null,
    val trackingUrl: String? = null,
    val estDeliveryDate: String? = null,
    val estShippingCost: EstimatedShippingCost? = null,
    val deliveryDate: String? = null,

    val status: String? = null,
    val statusDescription: String? = null,
    val bundleType: String? = null,

    val intentToCancel: Boolean = false,
    val overrideIntentToCancel: Boolean = false,
    val isPurchasedLabel: Boolean = false,
    val isShippingUpdateEnabled: Boolean = false,
    val orderType: OrderType? = null,
    val isMajorAppliance: Boolean = false,
    val variantInfo: List<String>? = null
) : Parcelable, Candidate {

    /**
     * The write order must match PoLineItemCreator.createFromParcel exactly, because the parcel
     * holds no field names or tags to realign on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList writes its own length, or -1 for null, so createStringArrayList can
        // restore null and an empty list separately.
        parcel.writeStringList(this.lineId)
        // Presence flag, size, then a presence flag and value for each entry
        if (this.primeLineNo == null) {
            // With the null list flag 0 nothing else follows; a list [3, null] is written as 1, 2,
            // 1, 3, 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.primeLineNo.size)
            for (lineNo in this.primeLineNo) {
                if (lineNo == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(lineNo)
                }
            }
        }

        parcel.writeString(this.itemId)
        parcel.writeString(this.itemImageUrl)
        parcel.writeString(this.itemName)
        parcel.writeString(this.price)
        parcel.writeString(this.priceAfterDiscount)
        // An Int cannot go through writeString, so a nullable Int takes a presence flag and then
        // the value only when present.
        if (this.quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.quantity)
        }
        parcel.writeString(this.skuNumber)
        parcel.writeString(this.condition)

        parcel.writeString(this.carrierServiceCode)
        parcel.writeString(this.carrierName)
        parcel.writeString(this.trackingNo)
        parcel.writeString(this.trackingUrl)
        parcel.writeString(this.estDeliveryDate)

        if (this.estShippingCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.estShippingCost.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.deliveryDate)

        parcel.writeString(this.status)
        parcel.writeString(this.statusDescription)
        parcel.writeString(this.bundleType)

        parcel.writeInt(if (this.intentToCancel) 1 else 0)
        parcel.writeInt(if (this.overrideIntentToCancel) 1 else 0)
        parcel.writeInt(if (this.isPurchasedLabel) 1 else 0)
        parcel.writeInt(if (this.isShippingUpdateEnabled) 1 else 0)
        // The enum is written by name after a presence flag, so renaming an OrderType constant
        // makes valueOf throw when an older parcel is read.
        if (this.orderType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(this.orderType.name)
        }
        parcel.writeInt(if (this.isMajorAppliance) 1 else 0)
        parcel.writeStringList(this.variantInfo)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PoLineItem> = PoLineItemCreator()
    }

    /**
     * Creator helper
     */
    class PoLineItemCreator : Parcelable.Creator<PoLineItem> {

        override fun createFromParcel(parcel: Parcel): PoLineItem {

            // Each read consumes exactly what the matching write produced; one read too many or
            // too few shifts every later field.
            val lineId = parcel.createStringArrayList()
            val primeLineNo = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val lineNumbers = ArrayList<Int?>(size)
                repeat(size) {
                    // The second readInt runs only when the flag is nonzero, matching the writer,
                    // which writes no value after a 0 flag.
                    lineNumbers.add(if (parcel.readInt() == 0) null else parcel.readInt())
                }
                lineNumbers
            }

            val itemId = parcel.readString()
            val itemImageUrl = parcel.readString()
            val itemName = parcel.readString()
            val price = parcel.readString()
            val priceAfterDiscount = parcel.readString()
            // The flag and value are read in one expression, so the value is consumed only when
            // the flag says one was written.
            val quantity = if (parcel.readInt() == 0) null else parcel.readInt()
            val skuNumber = parcel.readString()
            val condition = parcel.readString()

            val carrierServiceCode = parcel.readString()
            val carrierName = parcel.readString()
            val trackingNo = parcel.readString()
            val trackingUrl = parcel.readString()
            val estDeliveryDate = parcel.readString()

            // Absent costs were written as a lone 0, so no EstimatedShippingCost fields are read
            // in that case.
            val estShippingCost = parcel.readInt().let {
                if (it == 0) {
                    null
                } else {
                    EstimatedShippingCost(parcel.readString(), parcel.readString())
                }
            }
            val deliveryDate = parcel.readString()

            val status = parcel.readString()
            val statusDescription = parcel.readString()
            val bundleType = parcel.readString()

            val intentToCancel = parcel.readInt() != 0
            val overrideIntentToCancel = parcel.readInt() != 0
            val isPurchasedLabel = parcel.readInt() != 0
            val isShippingUpdateEnabled = parcel.readInt() != 0
            // The name string is present only after a nonzero flag, so the assertion holds for
            // parcels made by writeToParcel.
            val orderType = if (parcel.readInt() == 0) null else OrderType.valueOf(parcel.readString()!!)
            val isMajorAppliance = parcel.readInt() != 0
            val variantInfo = parcel.createStringArrayList()

            return PoLineItem(
                lineId,
                primeLineNo,

                itemId,
                itemImageUrl,
                itemName,
                price,
                priceAfterDiscount,
                quantity,
                skuNumber,
                condition,

                carrierServiceCode,
                carrierName,
                trackingNo,
                trackingUrl,
                estDeliveryDate,
                estShippingCost,
                deliveryDate,

                status,
                statusDescription,
                bundleType,

                intentToCancel,
                overrideIntentToCancel,
                isPurchasedLabel,
                isShippingUpdateEnabled,
                orderType,
                isMajorAppliance,
                variantInfo
            )
        }

        override fun newArray(size: Int): Array<PoLineItem?> {
            return arrayOfNulls(size)
        }

    }
}
