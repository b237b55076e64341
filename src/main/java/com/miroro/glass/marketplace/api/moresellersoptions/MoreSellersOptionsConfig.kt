/*
 * Parcelable holder for an item's offer, registry and condition fields. writeToParcel writes them
 * in declaration order and createFromParcel reads them in exactly that order, so the two must
 * change together. The nullable enum, the map and each map value get a 0/1 presence flag, while
 * nullable strings rely on Parcel's own null handling.
 */
package com.miroro.glass.marketplace.api.moresellersoptions

import android.os.Parcel
import android.os.Parcelable
import offers.AllOfferSourceType

data class MoreSellersOptionsConfig(
    val itemId: String,
    val offerId: String?,
    val resourceId: Int,
    val productId: String?,
    val registryId: String,
    val registryType: String,
    val conditionType: String?,
    val fulfillmentType: String?,
    val isBuyBoxSuppressed: Boolean,
    val preOwnedCondition: String?,
    val buttonLocation: String?,
    val allOfferSourceType: AllOfferSourceType?,
    val conditionCodes: Map<String, Int?>?,
    val categoryPathId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(itemId)
            writeString(offerId)
            writeInt(resourceId)
            writeString(productId)
            writeString(registryId)
            writeString(registryType)
            writeString(conditionType)
            writeString(fulfillmentType)
            // Stored as 1 or 0, and the reader treats any nonzero Int as true.
            writeInt(if (isBuyBoxSuppressed) 1 else 0)
            writeString(preOwnedCondition)
            writeString(buttonLocation)

            if (allOfferSourceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is sent by its name and rebuilt with valueOf, which throws if the name
                // matches no AllOfferSourceType constant.
                writeString(allOfferSourceType.name)
            }

            if (conditionCodes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The map is laid out as flag 1, entry count, then for each entry the key and a
                // flagged value, so {"a" to 3, "b" to null} writes 1, 2, "a", 1, 3, "b", 0.
                writeInt(conditionCodes.size)

                conditionCodes.entries.forEach { (key, value) ->
                    writeString(key)
                    if (value == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeInt(value)
                    }
                }
            }

            // Written last, after the variable-length map, so it is read correctly only if every
            // map entry was consumed first.
            writeString(categoryPathId)
        }
    }

    companion object CREATOR : Parcelable.Creator<MoreSellersOptionsConfig> {
        override fun createFromParcel(parcel: Parcel): MoreSellersOptionsConfig {
            return MoreSellersOptionsConfig(
                itemId = parcel.readString()!!,
                offerId = parcel.readString(),
                resourceId = parcel.readInt(),
                productId = parcel.readString(),
                registryId = parcel.readString()!!,
                registryType = parcel.readString()!!,
                conditionType = parcel.readString(),
                fulfillmentType = parcel.readString(),
                isBuyBoxSuppressed = parcel.readInt() != 0,
                preOwnedCondition = parcel.readString(),
                buttonLocation = parcel.readString(),
                allOfferSourceType = if (parcel.readInt() == 0) null else AllOfferSourceType.valueOf(
                    parcel.readString()!!
                ),
                conditionCodes = if (parcel.readInt() == 0) null else buildMap {
                    // The count read here sets how many key/value pairs are consumed, and each
                    // value uses the writer's rule that 0 means null.
                    repeat(parcel.readInt()) {
                        put(
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt()
                        )
                    }
                },
                categoryPathId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoreSellersOptionsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
