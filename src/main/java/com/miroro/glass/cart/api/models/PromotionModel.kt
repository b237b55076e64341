/*
 * Holds a promotion's texts, image, email, redeem URL and redemption entries, and copies them
 * through an Android Parcel. writeToParcel writes six strings in order and then the redemption
 * list. createFromParcel rebuilds the object by reading in that same order and hands each list
 * entry to RedemptionModel.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

data class PromotionModel(
    val promotionTitle: String,
    val promotionShortDesc: String?,
    val promotionLongDesc: String?,
    val promotionImage: String?,
    val userEmail : String?,
    val redeemCodeUrl : String?,
    val redemptionModelList: List<RedemptionModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(promotionTitle)
            writeString(promotionShortDesc)
            writeString(promotionLongDesc)
            writeString(promotionImage)
            writeString(userEmail)
            writeString(redeemCodeUrl)
            // List is written as its size followed by each element
            writeInt(redemptionModelList.size)
            for (redemptionModel in redemptionModelList) {
                // Entries are written through RedemptionModel's own method without a class name,
                // so the reader calls RedemptionModel.CREATOR directly; two entries write 2 and
                // then four strings.
                redemptionModel.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PromotionModel> {
        override fun createFromParcel(parcel: Parcel): PromotionModel {
            // The non-null assertion on promotionTitle holds for data produced by writeToParcel,
            // since that field is never null.
            return PromotionModel(
                promotionTitle = parcel.readString()!!,
                promotionShortDesc = parcel.readString(),
                promotionLongDesc = parcel.readString(),
                promotionImage = parcel.readString(),
                userEmail = parcel.readString(),
                redeemCodeUrl = parcel.readString(),
                redemptionModelList = List(parcel.readInt()) {
                    RedemptionModel.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PromotionModel?> {
            return arrayOfNulls(size)
        }
    }
}
