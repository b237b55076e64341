/*
 * Describes one component of a bundle: an offer id, two quantities, an optional product and an
 * optional line item id, usable with Moshi JSON and Android parcels. writeToParcel and
 * createFromParcel must keep the same field order, and the nested product is written inline after
 * a presence marker.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleComponent(
    val offerId: String = "",
    val quantity: Double = 0.0,
    val baseQuantity: Double = 0.0,
    val bundleProduct: BundleProduct? = null,
    val lineItemId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleComponent> = object : Parcelable.Creator<BundleComponent> {
            override fun createFromParcel(source: Parcel): BundleComponent {
                // The arguments follow the write order: offerId, the two doubles, the product
                // marker and then the product, and finally lineItemId.
                return BundleComponent(
                    offerId = source.readString()!!,
                    quantity = source.readDouble(),
                    baseQuantity = source.readDouble(),
                    bundleProduct =
                    if (source.readInt() == 0) null else BundleProduct.CREATOR.createFromParcel(
                        source
                    ),
                    lineItemId = source.readString()
                )
            }

            override fun newArray(size: Int): Array<BundleComponent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeDouble(quantity)
        dest.writeDouble(baseQuantity)
        // A 0 marks a missing product. A 1 is followed by the product's three strings, which
        // createFromParcel reads back through BundleProduct.CREATOR from the same parcel position.
        if (bundleProduct == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            bundleProduct.writeToParcel(dest, flags)
        }
        // lineItemId may be null, so it is read back with readString and no non-null assertion.
        dest.writeString(lineItemId)
    }
}
