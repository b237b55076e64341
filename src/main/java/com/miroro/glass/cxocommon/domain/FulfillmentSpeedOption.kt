/*
 * Describes one fulfillment speed choice with its price, date range, covered item ids and
 * selection flag. Only itemIds has a default. The parcel form is written and read in the same
 * order. The Price is embedded through its own writeToParcel and read back through Price.CREATOR,
 * so no class name is stored.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FulfillmentSpeedOption(
    val id: String,
    val price: Price,
    val dateStart: String,
    val dateEnd: String,
    val itemIds: List<String> = emptyList(),
    val isSelected: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        price.writeToParcel(dest, flags)
        dest.writeString(dateStart)
        dest.writeString(dateEnd)
        dest.writeStringList(itemIds)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentSpeedOption> =
            object : Parcelable.Creator<FulfillmentSpeedOption> {
                override fun createFromParcel(source: Parcel): FulfillmentSpeedOption {
                    // These properties are non-null, so null strings read from the parcel become
                    // empty strings.
                    val id = source.readString() ?: ""
                    val price = Price.CREATOR.createFromParcel(source)
                    val dateStart = source.readString() ?: ""
                    val dateEnd = source.readString() ?: ""
                    val itemIds = source.createStringArrayList() ?: emptyList()
                    // Any non-zero int counts as true, which matches the 1 or 0 written above.
                    val isSelected = source.readInt() != 0

                    return FulfillmentSpeedOption(
                        id = id,
                        price = price,
                        dateStart = dateStart,
                        dateEnd = dateEnd,
                        itemIds = itemIds,
                        isSelected = isSelected
                    )
                }

                override fun newArray(size: Int): Array<FulfillmentSpeedOption?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
