/*
 * Carries a product's price details and serialises them into a Parcel, nested inside
 * RecipeProduct's parcel. Each nullable Double and the nullable Boolean is written as an int
 * presence flag, followed by the value only when it is present. Strings go through writeString,
 * which carries null on its own. The creator reads every field back in the same sequence.
 */
package com.miroro.glass.ui.product.tile.section

import android.os.Parcel
import android.os.Parcelable

data class RecipeProductPriceInfo(
    val currentPrice: Double?,
    val currentPriceString: String?,
    val currentPriceDisplay: String?,
    val comparisonPrice: String?,
    val savingsAmount: String?,
    val rawValue: Double?,
    val wasPrice: String?,
    val unitPrice: String?,
    val linePrice: Double?,
    val linePriceString: String?,
    val listPrice: String?,
    val priceConditionMessage: String?,
    val finalCostByWeight: Boolean?
) : Parcelable {

    /**
     * The no-argument form sets the three Double fields to 0.0 and finalCostByWeight to false,
     * leaving every string null. This is unlike a parcel read, where absent numbers come back as
     * null.
     */
    constructor() : this(0.0, null, null, null, null, 0.0, null, null, 0.0, null, null, null, false)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // With currentPrice 2.5 this writes int 1 and then double 2.5. With null it writes only
        // int 0, so the reader must not read a double.
        if (currentPrice == null) writeInt(0) else { writeInt(1); writeDouble(currentPrice) }
        writeString(currentPriceString)
        writeString(currentPriceDisplay)
        writeString(comparisonPrice)
        writeString(savingsAmount)
        if (rawValue == null) writeInt(0) else { writeInt(1); writeDouble(rawValue) }
        writeString(wasPrice)
        writeString(unitPrice)
        if (linePrice == null) writeInt(0) else { writeInt(1); writeDouble(linePrice) }
        writeString(linePriceString)
        writeString(listPrice)
        writeString(priceConditionMessage)
        // The Boolean takes up to two ints: null gives 0, true gives 1,1 and false gives 1,0.
        if (finalCostByWeight == null) writeInt(0) else { writeInt(1); writeInt(if (finalCostByWeight) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class RecipeProductPriceInfoCreator : Parcelable.Creator<RecipeProductPriceInfo> {
        /**
         * The arguments must follow writeToParcel's order exactly. One misplaced read shifts every
         * later field and corrupts it.
         */
        override fun createFromParcel(parcel: Parcel) = RecipeProductPriceInfo(
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RecipeProductPriceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeProductPriceInfo> = RecipeProductPriceInfoCreator()
    }
}
