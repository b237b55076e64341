/*
 * Holds the price figures for one line item and passes them between Android components as a
 * Parcelable, while Moshi reads and writes it as JSON. The Parcel constructor rebuilds an
 * instance, and writeToParcel produces the stream it reads, so both must handle the eleven
 * properties in the same order. Each nullable property is preceded by an int flag, 0 for null and
 * 1 for a present value, while tierPrice is written as a bare 0 or 1.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

/**
 * With generateAdapter set to true, Moshi uses LineItemPriceInfoJsonAdapter for this class instead
 * of reflecting over its properties.
 */
@JsonClass(generateAdapter = true)
data class LineItemPriceInfo(val priceDisplayCodes: LineItemPriceDisplayCodes? = null, val itemPrice: Price? = null,
                             val linePrice: Price? = null, val savedPrice: Price? = null,
                             val preDiscountedLinePrice: Price? = null, val wasPrice: Price? = null,
                             val unitPrice: Price? = null, val tierPrice: Boolean = false,
                             val priceChange: LineItemPriceChange? = null, val moveToSFLLinePrice: Price? = null,
                             val paymentMethodPromotionalPrice: List<PriceDetailRow>? = null) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each readInt and createFromParcel call
     * consumes the parcel in the order writeToParcel wrote it. Reordering any argument or property
     * shifts every later read and corrupts the rest of the object.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null
            else LineItemPriceDisplayCodes.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null
            else LineItemPriceChange.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else {
                Price.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null
            else {
                // The list arrives as flag, count, then rows. For example, flag 1 with size 2
                // reads two PriceDetailRow objects, and flag 1 with size 0 gives an empty list
                // rather than null.
                parcel.readInt().let { size ->
                    val list: MutableList<PriceDetailRow> = ArrayList(size)
                    repeat(size) {
                        list.add(PriceDetailRow.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            })

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with the Parcel constructor, so a property added here needs a matching
     * read at the same position there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (priceDisplayCodes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                priceDisplayCodes.writeToParcel(this, flags)
            }
            if (itemPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                itemPrice.writeToParcel(this, flags)
            }
            if (linePrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                linePrice.writeToParcel(this, flags)
            }
            if (savedPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                savedPrice.writeToParcel(this, flags)
            }
            if (preDiscountedLinePrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                preDiscountedLinePrice.writeToParcel(this, flags)
            }
            if (wasPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                wasPrice.writeToParcel(this, flags)
            }
            if (unitPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                unitPrice.writeToParcel(this, flags)
            }
            // tierPrice is not nullable, so it has no presence flag, and any nonzero int reads
            // back as true.
            writeInt(if (tierPrice) 1 else 0)
            if (priceChange == null) {
                writeInt(0)
            } else {
                writeInt(1)
                priceChange.writeToParcel(this, flags)
            }
            if (moveToSFLLinePrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                moveToSFLLinePrice.writeToParcel(this, flags)
            }
            // A null list writes only the 0 flag, while an empty list writes 1 and then a size of
            // 0, so null and empty come back as different values.
            if (paymentMethodPromotionalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // size first, then each row
                writeInt(paymentMethodPromotionalPrice.size)
                paymentMethodPromotionalPrice.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    /**
     * Android looks for a static CREATOR field when unparceling this type, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<LineItemPriceInfo> {
        override fun createFromParcel(parcel: Parcel): LineItemPriceInfo {
            return LineItemPriceInfo(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill when it reads an array of this type.
         */
        override fun newArray(size: Int): Array<LineItemPriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
