/*
 * Parcels one membership tenure option with its price, trial length and many optional cost,
 * savings and discount details. writeToParcel emits the fields in declaration order and puts a
 * presence int before each nullable primitive or nested object. CREATOR reads that exact sequence
 * back. Nested values are written inline by their own writeToParcel and rebuilt through their
 * type's CREATOR, so no class name is stored. Any field that is added, removed or reordered must
 * change identically in both methods, or every later read is misaligned.
 */
package com.miroro.glass.membership.model.plan

import android.os.Parcel
import android.os.Parcelable

data class WalmartPlusTenure(
    val id: String,
    val name: String,
    val price: Double,
    val bundledPrice: Double?,
    val freeTrialDuration: Int?,
    val isDefaultTenure: Boolean?,
    val annualCost: Double?,
    val annualSavings: AnnualSavings?,
    val monthlyCost: Double?,
    val firstBillingDate: String?,
    val renewalStartDate: String?,
    val extendedDuration: Int?,
    val bundledAnnualCost: Double?,
    val bundledAnnualSavings: BundledAnnualSavings?,
    val bundledMonthlyCost: Double?,
    val discountedPrice: Double?,
    val comparableDiscounts: ComparableDiscounts?,
    val discountGroup: PlanDiscountGroup?,
    val trialPlan: TrialPlan?,
    val annualTimeSavings: AnnualTimeSavings?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcelOut: Parcel, flags: Int) {
        parcelOut.writeString(id)
        parcelOut.writeString(name)
        // id, name and price are non-null, so they carry no presence flag.
        parcelOut.writeDouble(price)
        // Each nullable value is preceded by an int flag: 1 if present, 0 if null.
        if (bundledPrice != null) {
            // For example, a bundledPrice of 12.5 writes int 1 then double 12.5. A null writes
            // only int 0, and the reader then skips the double and reads the next flag.
            parcelOut.writeInt(1)
            parcelOut.writeDouble(bundledPrice)
        } else {
            parcelOut.writeInt(0)
        }
        if (freeTrialDuration != null) {
            parcelOut.writeInt(1)
            parcelOut.writeInt(freeTrialDuration)
        } else {
            parcelOut.writeInt(0)
        }
        if (isDefaultTenure != null) {
            parcelOut.writeInt(1)
            // The boolean becomes an int after the presence flag, 1 for true and 0 for false. So
            // false writes 1, 0 and null writes 0.
            parcelOut.writeInt(if (isDefaultTenure) 1 else 0)
        } else {
            parcelOut.writeInt(0)
        }
        if (annualCost != null) {
            parcelOut.writeInt(1)
            parcelOut.writeDouble(annualCost)
        } else {
            parcelOut.writeInt(0)
        }
        if (annualSavings != null) {
            parcelOut.writeInt(1)
            // The nested object writes its own fields inline, so the reader must call
            // AnnualSavings.CREATOR at this same position.
            annualSavings.writeToParcel(parcelOut, flags)
        } else {
            parcelOut.writeInt(0)
        }
        if (monthlyCost != null) {
            parcelOut.writeInt(1)
            parcelOut.writeDouble(monthlyCost)
        } else {
            parcelOut.writeInt(0)
        }
        // The dates are plain strings with no presence flag, since writeString and readString
        // carry null themselves.
        parcelOut.writeString(firstBillingDate)
        parcelOut.writeString(renewalStartDate)
        if (extendedDuration != null) {
            parcelOut.writeInt(1)
            parcelOut.writeInt(extendedDuration)
        } else {
            parcelOut.writeInt(0)
        }
        if (bundledAnnualCost != null) {
            parcelOut.writeInt(1)
            parcelOut.writeDouble(bundledAnnualCost)
        } else {
            parcelOut.writeInt(0)
        }
        if (bundledAnnualSavings != null) {
            parcelOut.writeInt(1)
            bundledAnnualSavings.writeToParcel(parcelOut, flags)
        } else {
            parcelOut.writeInt(0)
        }
        if (bundledMonthlyCost != null) {
            parcelOut.writeInt(1)
            parcelOut.writeDouble(bundledMonthlyCost)
        } else {
            parcelOut.writeInt(0)
        }
        if (discountedPrice != null) {
            parcelOut.writeInt(1)
            parcelOut.writeDouble(discountedPrice)
        } else {
            parcelOut.writeInt(0)
        }
        if (comparableDiscounts != null) {
            parcelOut.writeInt(1)
            comparableDiscounts.writeToParcel(parcelOut, flags)
        } else {
            parcelOut.writeInt(0)
        }
        if (discountGroup != null) {
            parcelOut.writeInt(1)
            parcelOut.writeString(discountGroup.name)
        } else {
            parcelOut.writeInt(0)
        }
        if (trialPlan != null) {
            parcelOut.writeInt(1)
            // TrialPlan writes its three strings inline here, matching TrialPlan.CREATOR on the
            // read side.
            trialPlan.writeToParcel(parcelOut, flags)
        } else {
            parcelOut.writeInt(0)
        }
        if (annualTimeSavings != null) {
            parcelOut.writeInt(1)
            annualTimeSavings.writeToParcel(parcelOut, flags)
        } else {
            parcelOut.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalmartPlusTenure> =
            object : Parcelable.Creator<WalmartPlusTenure> {
                override fun createFromParcel(parcel: Parcel): WalmartPlusTenure {
                    return WalmartPlusTenure(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) AnnualSavings.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) BundledAnnualSavings.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) ComparableDiscounts.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) PlanDiscountGroup.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) TrialPlan.CREATOR.createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) AnnualTimeSavings.CREATOR.createFromParcel(parcel) else null
                    )
                }

                override fun newArray(size: Int): Array<WalmartPlusTenure?> {
                    // arrayOfNulls returns an array of the requested size with every slot null,
                    // for the caller to fill.
                    return arrayOfNulls(size)
                }
            }
    }
}
