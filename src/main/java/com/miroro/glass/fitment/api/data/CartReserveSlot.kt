/*
 * Holds a slot identifier with its metadata, fulfillment option, program id and several flags, and
 * writes them to a Parcel in a fixed order that the nested creator reads back. Booleans travel as
 * ints, 1 for true and 0 for false, and the nullable membership flag uses an extra leading int so
 * null can be told apart from false. equals compares all nine properties and hashCode mixes them
 * in the same order.
 */
package com.miroro.glass.fitment.api.data

import hashing.HashCombiner

import app.util.parcel.ParcelBooleanWriter

import android.os.Parcel
import android.os.Parcelable



class CartReserveSlot(val slotId: String, val slotMetadata: String?, val isEverGreenSlot: Boolean, val isExpressSlot: Boolean, val fulfillmentOption: String?, val isExpressUpsell: Boolean, val isMembershipOptedIn: Boolean?, val programId: String?, val isSlotShortcutClicked: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotId)
        parcel.writeString(slotMetadata)
        // Booleans become ints; the reader treats any nonzero value as true.
        parcel.writeInt(if (isEverGreenSlot) 1 else 0)
        parcel.writeInt(if (isExpressSlot) 1 else 0)
        parcel.writeString(fulfillmentOption)
        parcel.writeInt(if (isExpressUpsell) 1 else 0)
        // Nullable Boolean encoding: a lone 0 means null; otherwise the reader expects a nonzero
        // marker followed by the value int, so false is read back from the marker followed by 0.
        if (isMembershipOptedIn == null) {
            parcel.writeInt(0)
        } else {
            ParcelBooleanWriter.write(parcel, 1, isMembershipOptedIn)
        }
        parcel.writeString(programId)
        parcel.writeInt(if (isSlotShortcutClicked) 1 else 0)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CartReserveSlot) {
            return false
        }
        if (slotId != other.slotId) {
            return false
        }
        if (slotMetadata != other.slotMetadata) {
            return false
        }
        if (isEverGreenSlot != other.isEverGreenSlot) {
            return false
        }
        if (isExpressSlot != other.isExpressSlot) {
            return false
        }
        if (fulfillmentOption != other.fulfillmentOption) {
            return false
        }
        if (isExpressUpsell != other.isExpressUpsell) {
            return false
        }
        if (isMembershipOptedIn != other.isMembershipOptedIn) {
            return false
        }
        if (programId != other.programId) {
            return false
        }
        return isSlotShortcutClicked == other.isSlotShortcutClicked
    }

    override fun hashCode(): Int {
        // Each nullable field contributes 0 when null, so instances with the same nulls hash
        // alike; the chain keeps the property order used by equals.
        val hash = (HashCombiner.combine(((31 * (31 * slotId.hashCode() + (if (slotMetadata == null) 0 else slotMetadata.hashCode())) + isEverGreenSlot.hashCode()) * 31 + isExpressSlot.hashCode()) * 31, 31, fulfillmentOption) + isExpressUpsell.hashCode()) * 31
        return 31 * (31 * (hash + (if (isMembershipOptedIn == null) 0 else isMembershipOptedIn.hashCode())) + (if (programId == null) 0 else programId.hashCode())) + isSlotShortcutClicked.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("CartReserveSlot(slotID=").append(slotId).append(", slotMetadata=").append(slotMetadata).append(", isEverGreenSlot=").append(isEverGreenSlot).append(", isExpressSlot=").append(isExpressSlot).append(", fulfillmentOption=").append(fulfillmentOption).append(", isExpressUpsell=").append(isExpressUpsell).append(", isMembershipOptedIn=").append(isMembershipOptedIn).append(", programId=").append(programId).append(", isSlotShortcutClicked=").append(isSlotShortcutClicked).append(")").toString()
    }

    class CartReserveSlotCreator : Parcelable.Creator<CartReserveSlot> {
        override fun createFromParcel(parcel: Parcel): CartReserveSlot {
            // Arguments are read in exactly the write order; the !! on slotId throws on a null
            // string, and the membership flag consumes one int when null and two otherwise.
            return CartReserveSlot(parcel.readString()!!, parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CartReserveSlot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CartReserveSlotCreator()
    }
}
