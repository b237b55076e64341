/*
 * Describes one add-on service offer, with its names, ids, prices, flags, quantity, bundled
 * services and offer ids. Moshi fills in the declared defaults for JSON fields it doesn't find,
 * and the class flattens itself into an Android Parcel. The creator reads every field back in the
 * order writeToParcel writes them. Any field that is added, removed or reordered must therefore
 * change on both sides together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddOnServiceData(
    val name: String = "",
    val displayName: String = "",
    val productId: String?,
    val usItemId: String = "",
    val offerId: String = "",
    val currentPrice: ProductPrice? = null,
    val selectedDisplayName: String? = "",
    val manufacturerName: String? = null,
    val giftEligible: Boolean = false,
    val quantity: Int = 0,
    val defaultSelection: Boolean = false,
    val enabledBestValue: Boolean = false,
    val bundleServices: List<BundleService> = emptyList(),
    val additionalBundleServices: List<BundleService> = emptyList(),
    val memberPrice: ProductPrice? = null,
    val nonMemberPrice: ProductPrice? = null,
    val offerIdList: List<String> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddOnServiceData> {
            // Strings declared non-null are read with !!, so a parcel holding null there throws
            // instead of falling back to the declared default. Each nullable price is preceded by
            // a presence int, where 0 means null.
            override fun createFromParcel(parcel: Parcel) = AddOnServiceData(
                name = parcel.readString()!!,
                displayName = parcel.readString()!!,
                productId = parcel.readString(),
                usItemId = parcel.readString()!!,
                offerId = parcel.readString()!!,
                currentPrice = if (parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                selectedDisplayName = parcel.readString(),
                manufacturerName = parcel.readString(),
                giftEligible = parcel.readInt() != 0,
                quantity = parcel.readInt(),
                defaultSelection = parcel.readInt() != 0,
                enabledBestValue = parcel.readInt() != 0,
                bundleServices = parcel.readInt().let { size ->
                    ArrayList<BundleService>(size).apply {
                        // Each list is read as a count followed by that many elements, matching
                        // the size-prefixed writes below; a count of 0 yields an empty list.
                        repeat(size) { add(BundleService.CREATOR.createFromParcel(parcel)) }
                    }
                },
                additionalBundleServices = parcel.readInt().let { size ->
                    ArrayList<BundleService>(size).apply {
                        repeat(size) { add(BundleService.CREATOR.createFromParcel(parcel)) }
                    }
                },
                memberPrice = if(parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                nonMemberPrice = if(parcel.readInt() == 0) null else ProductPrice.CREATOR.createFromParcel(parcel),
                offerIdList = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AddOnServiceData>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(target: Parcel, flags: Int) = with(target) {
        writeString(name)
        writeString(displayName)
        writeString(productId)
        writeString(usItemId)
        writeString(offerId)
        // A 0 alone stands for a null price. A 1 is followed by the price's own parcel data, which
        // is the layout the creator checks with readInt() == 0.
        if(currentPrice == null) writeInt(0) else {
            writeInt(1)
            currentPrice.writeToParcel(target, flags)
        }
        writeString(selectedDisplayName)
        writeString(manufacturerName)
        // Booleans are written as 1 or 0, and the creator treats any non-zero int as true.
        writeInt(if (giftEligible) 1 else 0)
        writeInt(quantity)
        writeInt(if (defaultSelection) 1 else 0)
        writeInt(if (enabledBestValue) 1 else 0)
        // Lists are written as their size followed by each element.
        writeInt(bundleServices.size)
        for (service in bundleServices) {
            service.writeToParcel(target, flags)
        }
        writeInt(additionalBundleServices.size)
        for (service in additionalBundleServices) {
            service.writeToParcel(target, flags)
        }
        if(memberPrice == null) writeInt(0) else {
            writeInt(1)
            memberPrice.writeToParcel(target, flags)
        }
        if(nonMemberPrice == null) writeInt(0) else {
            writeInt(1)
            nonMemberPrice.writeToParcel(target, flags)
        }
        // writeStringList pairs with createStringArrayList in the creator. The creator's !! holds
        // because offerIdList is non-null, so a list size rather than a null marker is written.
        writeStringList(offerIdList)
    }
}
