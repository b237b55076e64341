/*
 * Describes one variant criterion with its options and parcels it by hand. The list is written as
 * a count followed by each VariantList's own data, and VariantCriteriaCreator reads it back in the
 * same order. The Moshi annotation pairs the class with VariantCriteriaJsonAdapter.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for the variant criteria in [VariantCriteria].
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class VariantCriteria(
    val id: kotlin.String,
    val name: kotlin.String,
    val isFitPredictable: kotlin.Boolean = false,
    val variantList: kotlin.collections.List<com.miroro.glass.cxocommon.domain.VariantList> = kotlin.collections.emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The boolean is stored as int 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(isFitPredictable.run { if (this) 1 else 0 })
        // The size prefix tells the reader how many VariantList records follow; an empty list
        // writes just 0.
        dest.writeInt(variantList.size)
        variantList.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<VariantCriteria> = VariantCriteriaCreator()
    }

    class VariantCriteriaCreator : Parcelable.Creator<VariantCriteria> {

        override fun createFromParcel(parcel: Parcel): VariantCriteria {
            // Both strings must be non-null in the parcel, otherwise !! throws
            // NullPointerException.
            return VariantCriteria(
                parcel.readString()!!,
                parcel.readString()!!,
                ( parcel.readInt() != 0),
                parcel.readInt().let { count ->
                    kotlin.collections.ArrayList<com.miroro.glass.cxocommon.domain.VariantList>(count).apply {
                        var index = 0
                        // Reads exactly count records, so a list written with 3 entries yields 3
                        // reads. A negative count makes the ArrayList constructor throw before the
                        // loop starts.
                        while (index != count) {
                            add(com.miroro.glass.cxocommon.domain.VariantList.CREATOR.createFromParcel(parcel))
                            index++
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): kotlin.Array<VariantCriteria?> {
            return kotlin.arrayOfNulls(size)
        }

    }

}
