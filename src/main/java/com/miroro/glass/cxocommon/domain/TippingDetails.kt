/*
 * Holds a tipping configuration (tier, cap, suggested and selected amounts, per-seller details)
 * and flattens it by hand into an Android Parcel. writeToParcel emits the fields in a fixed
 * sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so the two must
 * always change together. Nested Price, TipAmountWithPercentage and SellerTipDetail values write
 * themselves and are rebuilt through their own creators.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.TippingTier

data class TippingDetails(
    val tier: TippingTier?,
    val isAllocatedInPrePaid: Boolean?,
    val maxAmount: Price,
    val maxAmountReached: Boolean?,
    val suggestedAmounts: List<Price>,
    val suggestedAmountsWithPercent: List<TipAmountWithPercentage>?,
    val selectedTippingAmount: Price?,
    val selectedTippingAmountWithPercentage: TipAmountWithPercentage?,
    val sellerTipDetails: List<SellerTipDetail>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format, so a reader that skips or reorders one read shifts
     * every later value. For example, a null tier followed by isAllocatedInPrePaid set to true
     * writes the ints 0, 1, 1 before maxAmount.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (tier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum goes out by its constant name, so the reading side must know the same
            // TippingTier names, and an unknown name makes valueOf throw.
            dest.writeString(tier.name)
        }
        if (isAllocatedInPrePaid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // nonzero int as true.
            dest.writeInt(if (isAllocatedInPrePaid) 1 else 0)
        }
        maxAmount.writeToParcel(dest, flags)
        if (maxAmountReached == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (maxAmountReached) 1 else 0)
        }
        // Non-null lists are written as a count followed by that many elements, while the nullable
        // list below puts a presence flag before its count.
        dest.writeInt(suggestedAmounts.size)
        for (amount in suggestedAmounts) {
            amount.writeToParcel(dest, flags)
        }
        if (suggestedAmountsWithPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(suggestedAmountsWithPercent.size)
            for (amount in suggestedAmountsWithPercent) {
                amount.writeToParcel(dest, flags)
            }
        }
        if (selectedTippingAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedTippingAmount.writeToParcel(dest, flags)
        }
        if (selectedTippingAmountWithPercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedTippingAmountWithPercentage.writeToParcel(dest, flags)
        }
        dest.writeInt(sellerTipDetails.size)
        for (detail in sellerTipDetails) {
            // Each seller entry writes itself, but the reader rebuilds it with the parcelize
            // creator for SellerTipDetail, so that type's write and read layouts must match.
            detail.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TippingDetails> = object : Parcelable.Creator<TippingDetails> {
            override fun createFromParcel(source: Parcel): TippingDetails {
                // Each read mirrors the write above: a 0 flag yields null without consuming a
                // payload, and otherwise the value follows immediately.
                val tier = if (source.readInt() == 0) null else TippingTier.valueOf(source.readString()!!)
                val isAllocatedInPrePaid = if (source.readInt() == 0) null else source.readInt() != 0
                val maxAmount = Price.CREATOR.createFromParcel(source)
                val maxAmountReached = if (source.readInt() == 0) null else source.readInt() != 0
                val suggestedCount = source.readInt()
                // The list is presized to the count just read, and a count of 0 leaves it empty
                // because the loop never runs.
                val suggestedAmounts = ArrayList<Price>(suggestedCount)
                repeat(suggestedCount) {
                    suggestedAmounts.add(Price.CREATOR.createFromParcel(source))
                }
                val suggestedAmountsWithPercent = if (source.readInt() == 0) {
                    null
                } else {
                    val count = source.readInt()
                    val list = ArrayList<TipAmountWithPercentage>(count)
                    repeat(count) {
                        list.add(TipAmountWithPercentage.CREATOR.createFromParcel(source)!!)
                    }
                    list
                }
                val selectedTippingAmount =
                    if (source.readInt() == 0) null else Price.CREATOR.createFromParcel(source)
                val selectedTippingAmountWithPercentage =
                    if (source.readInt() == 0) null else TipAmountWithPercentage.CREATOR.createFromParcel(source)
                val sellerCount = source.readInt()
                val sellerTipDetails = ArrayList<SellerTipDetail>(sellerCount)
                repeat(sellerCount) {
                    sellerTipDetails.add(parcelableCreator<SellerTipDetail>().createFromParcel(source))
                }
                return TippingDetails(
                    tier,
                    isAllocatedInPrePaid,
                    maxAmount,
                    maxAmountReached,
                    suggestedAmounts,
                    suggestedAmountsWithPercent,
                    selectedTippingAmount,
                    selectedTippingAmountWithPercentage,
                    sellerTipDetails
                )
            }

            // Supplies typed arrays for Parcel array reads, and every entry starts as null.
            override fun newArray(size: Int): Array<TippingDetails?> = arrayOfNulls(size)
        }
    }
}
