package com.miroro.glass.seller.orders.service

import android.os.Parcel
import android.os.Parcelable

/**
 * Carries line ids and per-line numbers for one update. The secondary constructor leaves both
 * shipment fields null and intentToCancelOverride false.
 */
data class PoLineRequestDTOList constructor(val lineIds: List<String>, val primeLineNo: List<Int?>, val orderStatus: String?, val updatedQuantity: Int?, val shipmentInfo: ShipmentInfo?, val oldShipmentInfo: ShipmentInfo?, val intentToCancelOverride: Boolean) :
    Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly, since Parcel reads are positional.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeStringList(lineIds)
        // Each element is preceded by a 1/0 presence flag, so [5, null] writes 2, 1, 5, 0.
        p0.writeInt(primeLineNo.size)
        for (lineNo in primeLineNo) {
            if (lineNo == null) {
                p0.writeInt(0)
            } else {
                p0.writeInt(1)
                p0.writeInt(lineNo)
            }
        }
        p0.writeString(orderStatus)
        // A 0 flag marks null so that a real quantity of 0 still round-trips as 0.
        if (updatedQuantity == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            p0.writeInt(updatedQuantity)
        }
        if (shipmentInfo == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            shipmentInfo.writeToParcel(p0, p1)
        }
        if (oldShipmentInfo == null) {
            p0.writeInt(0)
        } else {
            p0.writeInt(1)
            oldShipmentInfo.writeToParcel(p0, p1)
        }
        // The Boolean goes out as an int, and any nonzero value reads back as true.
        p0.writeInt(if (this.intentToCancelOverride) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PoLineRequestDTOList> {
        override fun createFromParcel(p0: Parcel): PoLineRequestDTOList {
            // Fails with a NullPointerException if a null list was written, since lineIds is
            // non-null.
            val createStringArrayList = p0.createStringArrayList()!!
            val _lineIds = createStringArrayList
            val lineIds: List<String> = _lineIds
            val primeLineNoSize = p0.readInt()
            val primeLineNo = ArrayList<Int?>(primeLineNoSize).apply {
                for (i in 0 until primeLineNoSize) {
                    // The flag is read first; the value follows only when the flag is nonzero.
                    add(if (p0.readInt() != 0) p0.readInt() else null)
                }
            }

            val orderStatus = p0.readString()
            val updatedQuantity = if (p0.readInt() != 0) p0.readInt() else null

            val shipmentInfo =
                if (p0.readInt() != 0) ShipmentInfo.CREATOR.createFromParcel(p0) else null

            val oldShipmentInfo =
                if (p0.readInt() != 0) ShipmentInfo.CREATOR.createFromParcel(p0) else null

            // Read last because writeToParcel writes it last.
            return PoLineRequestDTOList(lineIds, primeLineNo, orderStatus, updatedQuantity, shipmentInfo, oldShipmentInfo, intentToCancelOverride = p0.readInt() != 0)
        }

        override fun newArray(p0: Int): Array<PoLineRequestDTOList?> {
            return arrayOfNulls<PoLineRequestDTOList>(p0)
        }
    }

    constructor(lineIds: List<String>, primeLineNo: List<Int?>, orderStatus: String?, updatedQuantity: Int?) : this(lineIds, primeLineNo, orderStatus, updatedQuantity, null, null, false)
}
