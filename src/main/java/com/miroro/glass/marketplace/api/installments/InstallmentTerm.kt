/*
 * Holds one installment option as three strings: the duration, the total and the amount of each
 * installment. It is the leaf of the nested parcel layout and has no flags or lists, so its writer
 * and reader simply exchange the three strings in the same fixed order.
 */
package com.miroro.glass.marketplace.api.installments

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class InstallmentTerm(
    val duration: String = "",
    val total: String = "",
    val installmentAmount: String = ""
) : Parcelable, com.miroro.glass.item.api.model.InstallmentTerm {

    class InstallmentTermCreator : Parcelable.Creator<InstallmentTerm> {
        override fun createFromParcel(source: Parcel) = InstallmentTerm(
            duration = source.readString() ?: "",
            total = source.readString() ?: "",
            installmentAmount = source.readString() ?: ""
        )

        override fun newArray(size: Int) = arrayOfNulls<InstallmentTerm?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(duration)
            writeString(total)
            writeString(installmentAmount)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InstallmentTerm> = InstallmentTermCreator()
    }

}
