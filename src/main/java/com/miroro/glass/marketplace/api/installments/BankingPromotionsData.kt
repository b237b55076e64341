/*
 * Holds an optional list of bank installment offers, decoded from JSON through the Moshi-generated
 * adapter and carried between Android components as a Parcelable. writeToParcel and the creator
 * must agree field for field. Each nested InstallmentPlans writes and reads itself through its own
 * CREATOR, so the whole tree of banks, plans and terms travels in one pass.
 */
package com.miroro.glass.marketplace.api.installments

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class BankingPromotionsData(
    val installmentsPromotion: List<InstallmentPlans>? = null
) : Parcelable, com.miroro.glass.item.api.model.BankingPromotionsData {

    class BankingPromotionsDataCreator : Parcelable.Creator<BankingPromotionsData> {
        override fun createFromParcel(source: Parcel) = BankingPromotionsData(
            installmentsPromotion = source.run {
                // A zero flag means the list was null. An empty list was written as flag 1 and
                // size 0, so it comes back as an empty list rather than null.
                if (readInt() != 0) {
                    val __listSize = readInt()
                    val __creator = InstallmentPlans.CREATOR
                    val resultList = ArrayList<InstallmentPlans>(__listSize)
                    var __i = 0
                    while (__i != __listSize) {
                        resultList.add(__creator.createFromParcel(this))
                        __i++
                    }
                    resultList
                } else null
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<BankingPromotionsData?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Presence flag, then the size, then each element
            installmentsPromotion.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    for (item in it) item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BankingPromotionsData> = BankingPromotionsDataCreator()
    }

}
