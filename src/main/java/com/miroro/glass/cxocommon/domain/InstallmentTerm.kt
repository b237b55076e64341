package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Represents an installment duration and the amount to pay per installment.
 *
 * @property duration The installment duration
 * @property total The total amount to be paid within the installment period.
 * @property installmentAmount The amount you need to pay per installment.
 */
@JsonClass(generateAdapter = true)
data class InstallmentTerm(
    val duration: String = "",
    val total: String = "",
    val installmentAmount: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(duration)
        dest.writeString(total)
        dest.writeString(installmentAmount)
    }

    companion object CREATOR : Parcelable.Creator<InstallmentTerm> {

        /**
         * Null strings from the parcel become "", the same as the declared defaults.
         */
        override fun createFromParcel(source: Parcel): InstallmentTerm {
            return InstallmentTerm(
                duration = source.readString() ?: "",
                total = source.readString() ?: "",
                installmentAmount = source.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<InstallmentTerm?> = arrayOfNulls(size)
    }
}
