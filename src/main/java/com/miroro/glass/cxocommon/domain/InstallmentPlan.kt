package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents a single installment plan associated with a [InstallmentPlans.bank]
 * The specified bank may provide more than 1 installment plan.
 *
 * @property type The type of installment plan.
 * @property minAmount The minimum amount required for the specified installment plan
 * @property currencyUnit The currency unit for the specified installment amount
 * @property installments The list of installments available.
 */
@JsonClass(generateAdapter = true)
data class InstallmentPlan(
    val minAmount: String = "",
    val currencyUnit: String = "",
    val type: String = "",
    val installments: List<InstallmentTerm>? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, so
     * any reordering or new field must change both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minAmount)
        dest.writeString(currencyUnit)
        dest.writeString(type)
        // A leading 0/1 flag tells whether the list is present, followed by its size and items
        val list = installments
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (term in list) {
                term.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentPlan> {

        /**
         * Null strings read back from the parcel become "", matching the constructor defaults
         * rather than failing.
         */
        override fun createFromParcel(source: Parcel): InstallmentPlan {
            return InstallmentPlan(
                minAmount = source.readString() ?: "",
                currencyUnit = source.readString() ?: "",
                type = source.readString() ?: "",
                installments = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<InstallmentTerm>(size)
                    // Each term is read inline through InstallmentTerm's creator, with no type
                    // tag, so the element layout must match InstallmentTerm.writeToParcel exactly.
                    repeat(size) { list.add(InstallmentTerm.CREATOR.createFromParcel(source)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<InstallmentPlan?> = arrayOfNulls(size)
    }
}
