/*
 * Carries a single selection flag between Android components as a Parcelable value. Equality,
 * hashing and the parcel form all rest on that one flag.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

class ContractSubscriptionInput(
    val isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractSubscriptionInput) return false

        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContractSubscriptionInput(isSelected=$isSelected)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag travels as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero int as true, so reading it back gives the same value.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractSubscriptionInput> =
            object : Parcelable.Creator<ContractSubscriptionInput> {
                override fun createFromParcel(source: Parcel): ContractSubscriptionInput {
                    return ContractSubscriptionInput(source.readInt() != 0)
                }

                override fun newArray(size: Int): Array<ContractSubscriptionInput?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
