/*
 * Holds optional monthly limits, transaction limits and an approver list. It is read from JSON by
 * a Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must mirror each other exactly. Each nullable nested object is
 * preceded by an int flag: 0 means null and 1 means present. Fields go in one fixed order: monthly
 * limits, then transaction limits, then approvers.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SpendLimits(
        val monthlyLimits: MonthlyLimits? = null,
        val transactionLimits: TransactionLimits? = null,
        val approvers: List<String>? = null
): Parcelable {

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SpendLimits> = object :
                        Parcelable.Creator<SpendLimits> {
                        override fun createFromParcel(parcel: Parcel): SpendLimits {
                                // Reads a flag and then a payload in the same order writeToParcel
                                // wrote them. Monthly limits are rebuilt with
                                // MonthlyLimits.CREATOR. Transaction limits get their creator
                                // through parcelize's parcelableCreator lookup instead.
                                return SpendLimits(
                                        monthlyLimits = if (parcel.readInt() == 0) null else MonthlyLimits.CREATOR.createFromParcel(
                                                parcel
                                        ),
                                        transactionLimits = if (parcel.readInt() == 0) null else parcelableCreator<TransactionLimits>().createFromParcel(
                                                parcel
                                        ),
                                        approvers = parcel.createStringArrayList()
                                )
                        }

                        override fun newArray(size: Int): Array<SpendLimits?> = arrayOfNulls(size)
                }
        }

        /**
         * Returning 0 declares that the parcelled data carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        if (monthlyLimits == null) writeInt(0) else {
                                writeInt(1)
                                monthlyLimits.writeToParcel(dest, flags)
                        }
                        if (transactionLimits == null) writeInt(0) else {
                                writeInt(1)
                                transactionLimits.writeToParcel(dest, flags)
                        }
                        // Approvers need no presence flag of their own because writeStringList
                        // records a null list itself. createStringArrayList then reads it back as
                        // null.
                        writeStringList(approvers)
                }
        }
}
