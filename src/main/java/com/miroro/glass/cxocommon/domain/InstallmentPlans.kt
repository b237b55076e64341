package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents installment plans offered by a particular [bank].
 *
 * @property bank The name of the bank which offers these installment plans
 * @property imageUrl The URL to the image of a particular [bank]
 * @property plans The installment plans available for the specified [bank]
 */
@JsonClass(generateAdapter = true)
data class InstallmentPlans(
    val bank: String = "",
    val imageUrl: String = "",
    val plans: List<InstallmentPlan>? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order, so
     * both sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bank)
        dest.writeString(imageUrl)
        // A leading 0/1 flag tells whether the list is present, followed by its size and items
        val list = plans
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (plan in list) {
                plan.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallmentPlans> {

        override fun createFromParcel(source: Parcel): InstallmentPlans {
            return InstallmentPlans(
                bank = source.readString() ?: "",
                imageUrl = source.readString() ?: "",
                plans = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<InstallmentPlan>(size)
                    // Each plan is read inline through InstallmentPlan's creator, so its layout
                    // must match InstallmentPlan.writeToParcel, including the nested terms.
                    repeat(size) { list.add(InstallmentPlan.CREATOR.createFromParcel(source)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<InstallmentPlans?> = arrayOfNulls(size)
    }
}
