/*
 * Models the two kinds of quantity override, a plain change or removal and a suggested
 * replacement, as a sealed class, so code branching on it can cover both. Each variant flattens
 * its fields into a Parcel in a fixed order, and its creator reads them back in that same order.
 * Adding, removing or moving a field therefore means changing writer and reader together. Nullable
 * non-string fields travel as a presence int followed by the value.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import app.assist.ParcelIntegerWriter
import app.util.parcel.ParcelBooleanWriter

/**
 * @Description - the base class for quantity override model, it could be quantity change or item is unavailable
 * */
sealed class UnavailableItemBase : Parcelable {

    data class Default(val lineItemId: String, val updatedQuantity: Double, val offerId: String?,
                       val removeItem: Boolean,
                       val errorMessage: Int?,
                       val weightUnitSuffix: String) : UnavailableItemBase() {
        /**
         * Order is lineItemId, quantity, offerId, removal flag, error message, weight suffix;
         * createFromParcel reads exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lineItemId)
            parcel.writeDouble(updatedQuantity)
            parcel.writeString(offerId)
            // Written as 1 or 0; the reader turns any nonzero int back into true.
            parcel.writeInt(if (removeItem) 1 else 0)
            // A null message is a single int 0; otherwise the helper gets presence flag 1 and the
            // value, and the reader expects a flag int and, when it is nonzero, a second int.
            if (errorMessage == null) {
                parcel.writeInt(0)
            } else {
                ParcelIntegerWriter.write(parcel, 1, errorMessage)
            }
            parcel.writeString(weightUnitSuffix)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Default> = DefaultItemCreator()
        }

        class DefaultItemCreator : Parcelable.Creator<Default> {
            override fun createFromParcel(parcel: Parcel): Default {
                // offerId is read without !! since it may be null, while lineItemId and
                // weightUnitSuffix fail on a null string.
                return Default(parcel.readString()!!, parcel.readDouble(), parcel.readString(), parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Default?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class ReplacementItem(val lineItemId: String, val updatedQuantity: Double, val offerId: String?,
                               val productThumbnailUrl: String?, val productName: String, val pricePerUnit: Double, val maxQuantity: Double, val minQuantity: Double, val quantityStep: Double, val quantityUnit: String, val mhmdFlag: Boolean?) : UnavailableItemBase() {

        /**
         * Writes the constructor's eleven fields in declared order, which the creator below
         * mirrors argument by argument.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lineItemId)
            parcel.writeDouble(updatedQuantity)
            parcel.writeString(offerId)
            parcel.writeString(productThumbnailUrl)
            parcel.writeString(productName)
            parcel.writeDouble(pricePerUnit)
            parcel.writeDouble(maxQuantity)
            parcel.writeDouble(minQuantity)
            parcel.writeDouble(quantityStep)
            parcel.writeString(quantityUnit)
            when (mhmdFlag) {
                null -> {
                    parcel.writeInt(0)
                }
                else -> {
                    ParcelBooleanWriter.write(parcel, 1, mhmdFlag)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReplacementItem> = ReplacementItemCreator()
        }

        class ReplacementItemCreator : Parcelable.Creator<ReplacementItem> {

            override fun createFromParcel(parcel: Parcel): ReplacementItem {
                return ReplacementItem(
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readString()!!,
                        when {
                            // First int is presence: 0 gives null with no further read; otherwise
                            // a second int is read and any nonzero value becomes true, e.g. 1 then
                            // 0 gives false.
                            parcel.readInt() == 0 -> null
                            else -> parcel.readInt() != 0
                        }
                )
            }

            override fun newArray(size: Int): Array<ReplacementItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
