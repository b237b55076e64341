/*
 * Makes PromotionDetails parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * createFromParcel reads them back in exactly that order. Each nullable nested value is preceded
 * by a 0/1 presence flag, and the awards list by its size.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass

import cxo.fulfillment.PromotionSubType

import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PromotionDetails(
    val name: String? = "",
    val promoId: String = "",
    val subType: PromotionSubType? = PromotionSubType.UNKNOWN,
    val awards: List<AwardsInfo> = listOf(),
    val cashBackData: PromotionInfoValue? = null,
    val minThresholdData: PromotionInfoValue? = null,
    val promotionType: String? = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(promoId)
            if (subType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by its name and read back with valueOf, so a name that the
                // reading side's enum lacks throws IllegalArgumentException.
                writeString(subType.name)
            }
            // Size first, then each award in order
            writeInt(awards.size)
            for (award in awards) {
                award.writeToParcel(this, flags)
            }
            // 0 means null and nothing follows; 1 is followed by the value's own parcel data. The
            // reader checks the same flag before calling PromotionInfoValue.CREATOR.
            if (cashBackData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cashBackData.writeToParcel(this, flags)
            }
            if (minThresholdData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                minThresholdData.writeToParcel(this, flags)
            }
            writeString(promotionType)
        }
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionDetails> = object : Parcelable.Creator<PromotionDetails> {
            // Arguments are read by position, so they must match the write order exactly. promoId
            // is never null when written, which the !! relies on.
            override fun createFromParcel(source: Parcel): PromotionDetails = PromotionDetails(
                source.readString(),
                source.readString()!!,
                source.readInt().let { if (it == 0) null else PromotionSubType.valueOf(source.readString()!!) },
                source.readInt().let { size ->
                    val awards = ArrayList<AwardsInfo>(size)
                    // With two awards the reader reads 2 and calls AwardsInfo.CREATOR twice; with
                    // an empty list it reads 0 and returns an empty list.
                    repeat(size) { awards.add(AwardsInfo.CREATOR.createFromParcel(source)) }
                    awards
                },
                source.readInt().let { if (it == 0) null else PromotionInfoValue.CREATOR.createFromParcel(source) },
                source.readInt().let { if (it == 0) null else PromotionInfoValue.CREATOR.createFromParcel(source) },
                source.readString()
            )

            // Required by the Parcelable.Creator contract; every slot starts as null.
            override fun newArray(size: Int): Array<PromotionDetails?> = arrayOfNulls(size)
        }
    }
}
