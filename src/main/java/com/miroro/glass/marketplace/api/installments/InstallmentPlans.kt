/*
 * Groups the installment plans that one bank offers, with the bank name, an image URL and an
 * optional list of InstallmentPlan. It is the element type of the lists in BankingPromotionsData
 * and ProductPromotion. It hands each plan to InstallmentPlan's own parceling, so writing one bank
 * writes its whole subtree of plans and terms.
 */
package com.miroro.glass.marketplace.api.installments

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class InstallmentPlans(
    val bank: String = "",
    val imageUrl: String = "",
    val plans: List<InstallmentPlan>? = null
) : Parcelable, com.miroro.glass.item.api.model.InstallmentPlans {

    class InstallmentPlansCreator : Parcelable.Creator<InstallmentPlans> {
        override fun createFromParcel(source: Parcel) = InstallmentPlans(
            bank = source.readString() ?: "",
            imageUrl = source.readString() ?: "",
            plans = source.run {
                // For example, a bank with two plans is read as bank, image URL, flag 1, size 2,
                // then two complete plans, each with its own terms.
                if (readInt() != 0) {
                    val __listSize = readInt()
                    val __creator = InstallmentPlan.CREATOR
                    val resultList = ArrayList<InstallmentPlan>(__listSize)
                    var __i = 0
                    while (__i != __listSize) {
                        resultList.add(__creator.createFromParcel(this))
                        __i++
                    }
                    resultList
                } else null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<InstallmentPlans?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(bank)
            writeString(imageUrl)
            // Presence flag, then the size, then each element
            plans.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    // The same flags are passed down unchanged, so nested plans and their terms
                    // are written under the caller's flags.
                    for (item in it) item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstallmentPlans> = InstallmentPlansCreator()
    }

}
