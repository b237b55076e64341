/*
 * Describes a free-trial offer attached to a product, with equality, hashing, a text form and
 * Parcel support written by hand. All eight properties take part in equals and hashCode, so two
 * instances are equal only when every field matches, including the nested PromotionModel. The
 * parcel layout is a strict sequence that writeToParcel and createFromParcel share: three strings,
 * then the PromotionModel's own fields, then four strings.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable

class AppleFreeTrialModel(
    val offerImage: String,
    val offerTitle: String,
    val offerId: String,
    val promotionModel: PromotionModel,
    val termsUrl: String?,
    val productUsItemId: String,
    val addOnServiceUsItemId: String,
    val selectedDisplayName: String
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppleFreeTrialModel) return false

        if (offerImage != other.offerImage) return false
        if (offerTitle != other.offerTitle) return false
        if (offerId != other.offerId) return false
        if (promotionModel != other.promotionModel) return false
        if (termsUrl != other.termsUrl) return false
        if (productUsItemId != other.productUsItemId) return false
        if (addOnServiceUsItemId != other.addOnServiceUsItemId) return false
        if (selectedDisplayName != other.selectedDisplayName) return false

        return true
    }

    /**
     * Folds each field in declaration order with the multiplier 31, so equal instances always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = offerImage.hashCode()
        result = 31 * result + offerTitle.hashCode()
        result = 31 * result + offerId.hashCode()
        result = 31 * result + promotionModel.hashCode()
        // A null termsUrl contributes 0 to the hash.
        result = 31 * result + (termsUrl?.hashCode() ?: 0)
        result = 31 * result + productUsItemId.hashCode()
        result = 31 * result + addOnServiceUsItemId.hashCode()
        result = 31 * result + selectedDisplayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppleFreeTrialModel(offerImage=$offerImage, offerTitle=$offerTitle, offerId=$offerId, promotionModel=$promotionModel" +
                ", termsUrl=$termsUrl, productUsItemId=$productUsItemId, addOnServiceUsItemId=$addOnServiceUsItemId" +
                ", selectedDisplayName=$selectedDisplayName)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerImage)
        dest.writeString(offerTitle)
        dest.writeString(offerId)
        // PromotionModel is written inline through its own writeToParcel rather than
        // writeParcelable, so no class name or null marker comes before it, and it must be read
        // back with PromotionModel.CREATOR at exactly this position.
        promotionModel.writeToParcel(dest, flags)
        dest.writeString(termsUrl)
        dest.writeString(productUsItemId)
        dest.writeString(addOnServiceUsItemId)
        dest.writeString(selectedDisplayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppleFreeTrialModel> {
            override fun createFromParcel(parcel: Parcel): AppleFreeTrialModel =
                with (parcel) {
                    // Every field except termsUrl is read with !!, so a parcel holding null for
                    // any of them throws NullPointerException.
                    AppleFreeTrialModel(
                        offerImage = readString()!!,
                        offerTitle = readString()!!,
                        offerId = readString()!!,
                        promotionModel = PromotionModel.CREATOR.createFromParcel(this),
                        termsUrl = readString(),
                        productUsItemId = readString()!!,
                        addOnServiceUsItemId = readString()!!,
                        selectedDisplayName = readString()!!
                    )
                }

            override fun newArray(size: Int): Array<AppleFreeTrialModel?> = arrayOfNulls(size)
        }
    }
}
