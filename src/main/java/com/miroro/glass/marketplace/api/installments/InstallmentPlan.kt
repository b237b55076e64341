/*
 * Describes one plan within a bank offer: a minimum amount, a currency unit, a type and an
 * optional list of terms, all kept as strings as received from JSON. It sits in the middle of the
 * nested parcel layout. InstallmentPlans writes each plan in turn, and each plan writes its three
 * strings before its terms. Reading follows the same order, so adding a field means changing
 * writeToParcel and the creator at the same position.
 */
package com.miroro.glass.marketplace.api.installments

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class InstallmentPlan(
    val minAmount: String = "",
    val currencyUnit: String = "",
    val type: String = "",
    val installments: List<InstallmentTerm>? = null
) : Parcelable, com.miroro.glass.item.api.model.InstallmentPlan {

    class InstallmentPlanCreator : Parcelable.Creator<InstallmentPlan> {
        override fun createFromParcel(source: Parcel) = InstallmentPlan(
            minAmount = source.readString() ?: "",
            currencyUnit = source.readString() ?: "",
            type = source.readString() ?: "",
            installments = source.run {
                // Three strings have already been consumed before this flag; reading them in an
                // order different from writeToParcel would shift every later value, including the
                // terms.
                if (readInt() != 0) {
                    val __listSize = readInt()
                    val __creator = InstallmentTerm.CREATOR
                    val resultList = ArrayList<InstallmentTerm>(__listSize)
                    var __i = 0
                    while (__i != __listSize) {
                        resultList.add(__creator.createFromParcel(this))
                        __i++
                    }
                    resultList
                } else null
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<InstallmentPlan?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(minAmount)
            writeString(currencyUnit)
            writeString(type)
            // Presence flag, then the size, then each element
            installments.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    for (item in it) item.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstallmentPlan> = InstallmentPlanCreator()
    }

}
