/*
 * Holds a name/value pair chosen for a variant criterion and parcels the two strings in order.
 * Both default to empty strings when the object is built from code or JSON.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for a variant criterion selection.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class VariantCriterionSelection(
    val name: kotlin.String = "",
    val value: kotlin.String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<VariantCriterionSelection> = VariantCriterionSelectionCreator()
    }

    class VariantCriterionSelectionCreator : Parcelable.Creator<VariantCriterionSelection> {

        /**
         * Reads name, then value, as written. A null string in the parcel makes !! throw, so the
         * empty-string defaults are not applied on this path.
         */
        override fun createFromParcel(parcel: Parcel): VariantCriterionSelection {
            return VariantCriterionSelection(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): kotlin.Array<VariantCriterionSelection?> {
            return kotlin.arrayOfNulls(size)
        }

    }

}
