/*
 * Carries a set of purchase-order line ids and update fields through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must touch the fields in the same order: id list,
 * line-number list, status, quantity, new and old ShipmentInfo, then the cancel flag. Each
 * nullable value is preceded by an int marker, 0 for null and 1 for present, which the reader
 * checks before it reads the value itself.
 */
package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

data class PoLineRequestDTOList constructor(val lineIds: List<String>, val primeLineNo: List<Int?>, val orderStatus: String?, val updatedQuantity: Int?, val shipmentInfo: ShipmentInfo?, val oldShipmentInfo: ShipmentInfo?, val intentToCancelOverride: Boolean) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(lineIds)
        // Line numbers are written as a count followed by marker/value pairs. For example, [3,
        // null] becomes the ints 2, 1, 3, 0, and reading it back restores the null in the same
        // position.
        parcel.writeInt(primeLineNo.size)
        for (lineNo in primeLineNo) {
            if (lineNo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(lineNo)
            }
        }
        parcel.writeString(orderStatus)
        if (updatedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(updatedQuantity)
        }
        if (shipmentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipmentInfo.writeToParcel(parcel, flags)
        }
        if (oldShipmentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            oldShipmentInfo.writeToParcel(parcel, flags)
        }
        // The flag travels as an int, 1 for true and 0 for false, and is read back as true for any
        // non-zero value.
        parcel.writeInt(if (this.intentToCancelOverride) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PoLineRequestDTOList> {
        override fun createFromParcel(parcel: Parcel): PoLineRequestDTOList {
            // The id list is always written as a non-null list, so a null is not expected here,
            // and the !! throws if one appears.
            val createStringArrayList = parcel.createStringArrayList()!!
            val _lineIds = createStringArrayList
            val lineIds: List<String> = _lineIds
            val primeLineNoSize = parcel.readInt()
            val primeLineNo = ArrayList<Int?>(primeLineNoSize).apply {
                for (i in 0 until primeLineNoSize) {
                    add(if (parcel.readInt() != 0) parcel.readInt() else null)
                }
            }

            val orderStatus = parcel.readString()
            val updatedQuantity = if (parcel.readInt() != 0) parcel.readInt() else null

            val shipmentInfo =
                if (parcel.readInt() != 0) ShipmentInfo.CREATOR.createFromParcel(parcel) else null

            val oldShipmentInfo =
                if (parcel.readInt() != 0) ShipmentInfo.CREATOR.createFromParcel(parcel) else null

            return PoLineRequestDTOList(lineIds, primeLineNo, orderStatus, updatedQuantity, shipmentInfo, oldShipmentInfo, intentToCancelOverride = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PoLineRequestDTOList?> {
            return arrayOfNulls<PoLineRequestDTOList>(size)
        }
    }

    /**
     * Shorter form for requests without shipment data: both ShipmentInfo fields are null and the
     * cancel override is false.
     */
    constructor(lineIds: List<String>, primeLineNo: List<Int?>, orderStatus: String?, updatedQuantity: Int?) : this(lineIds, primeLineNo, orderStatus, updatedQuantity, null, null, false)
}
