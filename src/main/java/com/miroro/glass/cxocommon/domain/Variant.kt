/*
 * Holds one product variant and flattens it into an Android Parcel and back. writeToParcel and
 * VariantCreator.createFromParcel must write and read fields in the same order. The availability
 * status is stored by enum name, and each nullable nested object is preceded by an int flag.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for a product [Variant].
 */
data class Variant(
    val productId: String?,
    val usItemId: String?,
    val offerId: String?,
    val availabilityStatus: cxo.fulfillment.AvailabilityStatus,
    val offerType: String?,
    val priceInfo: com.miroro.glass.cxocommon.domain.ProductPriceInfo?,
    val imageInfo: com.miroro.glass.cxocommon.domain.ProductImageInfo?
) : Parcelable {

    /**
     * No-argument form: every nullable field is null and availability is UNKNOWN.
     */
    constructor() : this(null, null, null, cxo.fulfillment.AvailabilityStatus.UNKNOWN, null, null, null)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(usItemId)
        dest.writeString(offerId)
        dest.writeString(availabilityStatus.name)
        dest.writeString(offerType)
        // 0 marks an absent priceInfo; 1 is followed by its own parcel data, which
        // createFromParcel reads only after seeing that flag.
        if (priceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceInfo.writeToParcel(dest, flags)
        }
        if (imageInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageInfo.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<Variant> = VariantCreator()
    }

    class VariantCreator : Parcelable.Creator<Variant> {

        override fun createFromParcel(parcel: Parcel): Variant {
            // Fields are read in the order writeToParcel wrote them. valueOf throws if the stored
            // name is null or not a constant of AvailabilityStatus.
            return Variant(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                cxo.fulfillment.AvailabilityStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                ( parcel.readInt() == 0).run { if (this) {
                    null
                } else {
                    com.miroro.glass.cxocommon.domain.ProductPriceInfo.CREATOR.createFromParcel(parcel)
                } },
                ( parcel.readInt() == 0).run { if (this) {
                    null
                } else {
                    // Gets the creator of ProductImageInfo through kotlinx.parcelize rather than
                    // through a CREATOR field.
                    parcelableCreator<ProductImageInfo>().createFromParcel(parcel)
                } }
            )
        }

        override fun newArray(size: Int): kotlin.Array<Variant?> {
            return kotlin.arrayOfNulls(size)
        }

    }

}
