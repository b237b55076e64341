/*
 * Bundles a fee page's text, breakdown header and footer, flags and analytics data into one
 * Parcelable. writeToParcel and createFromParcel walk the twelve properties in the same order. A
 * nested nullable object is preceded by a presence flag of 0 or 1, booleans travel as ints, and
 * the program type travels as its enum name. Nested FeeBreakdownHeaderFooter and
 * FeePageAnalyticsData objects write their fields inline, and their own CREATOR reads those fields
 * back, so a change to their layout shifts every later field here.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import cxo.fulfillment.ProgramType

data class FeePageAdditionalData(
    val pageTitle : String? = null,
    val pageMessage : Spanned? = null,
    val pageWPlusMessage : Spanned? = null,
    val pageBreakdownHeader : FeeBreakdownHeaderFooter? = null,
    val pageBreakdownFooter : FeeBreakdownHeaderFooter? = null,
    val hidePageBreakdownFooter : Boolean = false,
    val showWPlusFooter : Boolean = false,
    val analyticsData : FeePageAnalyticsData? = null,
    val programType : ProgramType? = null,
    val hideDeliveryFeeDialogWPlusMessage: Boolean = false,
    val deliverySavings: Spanned? = null,
    val hasOnlyBYOD: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageTitle)
        dest.writeValue(pageMessage)
        dest.writeValue(pageWPlusMessage)
        // A flag of 0 means null and nothing more follows for this field. A flag of 1 means the
        // nested object's fields come next, written directly with no type tag.
        if(pageBreakdownHeader == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pageBreakdownHeader.writeToParcel(dest, flags)
        }
        if(pageBreakdownFooter == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pageBreakdownFooter.writeToParcel(dest, flags)
        }
        // Booleans are written as 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        dest.writeInt(if(hidePageBreakdownFooter) 1 else 0)
        dest.writeInt(if(showWPlusFooter == true) 1 else 0)
        if(analyticsData == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            analyticsData.writeToParcel(dest,flags)
        }
        if(programType == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Only the constant's name is stored, so on reading valueOf throws
            // IllegalArgumentException if no ProgramType constant has that name.
            dest.writeString(programType.name)
        }
        dest.writeInt(if(hideDeliveryFeeDialogWPlusMessage) 1 else 0)
        dest.writeValue(deliverySavings)
        dest.writeInt(if(hasOnlyBYOD) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FeePageAdditionalData> {
        /**
         * The arguments are positional and must mirror writeToParcel exactly. For example, the two
         * readInt calls after the footer are hidePageBreakdownFooter and then showWPlusFooter.
         */
        override fun createFromParcel(parcel: Parcel): FeePageAdditionalData {
            return FeePageAdditionalData(
                parcel.readString(),
                parcel.readValue(FeePageAdditionalData::class.java.classLoader) as Spanned?,
                parcel.readValue(FeePageAdditionalData::class.java.classLoader) as Spanned?,
                if(parcel.readInt() == 0){
                    null
                } else {
                    FeeBreakdownHeaderFooter.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() == 0){
                    null
                } else {
                    FeeBreakdownHeaderFooter.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0){
                    null
                } else {
                    FeePageAnalyticsData.CREATOR.createFromParcel(parcel)
                },
                if(parcel.readInt() != 0){
                    ProgramType.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                parcel.readInt() != 0,
                parcel.readValue(FeePageAdditionalData::class.java.classLoader) as Spanned?,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FeePageAdditionalData?> {
            return arrayOfNulls(size)
        }
    }

}
