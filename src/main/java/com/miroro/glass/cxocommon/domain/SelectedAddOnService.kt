/*
 * Holds one selected add-on service and flattens it into an Android Parcel. Every constructor
 * parameter has a default, which the generated JSON adapter relies on for absent properties.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same presence flags, because a Parcel carries no field names.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedAddOnService(
    val offerId: String = "",
    val quantity: Double = 0.0,
    val groupType: String = "",
    val isGiftEligible: Boolean = false,
    val maxOrderAssociationQuantity: Double? = null,
    val error: AddOnServiceError? = null,
    val manufacturerName: String? = null,
    val bundleComponent: List<BundleComponent>? = null,
    val shortDescription: String? = null,
    val linePrice: Double? = null,
    val serviceProviderName: String? = null,
    val lineItemId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The fields go out in declaration order, with the gift flag written as an int. A new property
     * must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeDouble(quantity)
        dest.writeString(groupType)
        dest.writeInt(if (isGiftEligible) 1 else 0)
        // Nullable values are preceded by a 0/1 presence flag
        if (maxOrderAssociationQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxOrderAssociationQuantity)
        }
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
        // Nullable strings need no flag because writeString records null itself and readString
        // returns it.
        dest.writeString(manufacturerName)
        if (bundleComponent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The list is written as its size followed by each component, which createFromParcel
            // reads back into an ArrayList presized to that count.
            dest.writeInt(bundleComponent.size)
            for (component in bundleComponent) {
                component.writeToParcel(dest, flags)
            }
        }
        dest.writeString(shortDescription)
        if (linePrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(linePrice)
        }
        dest.writeString(serviceProviderName)
        dest.writeString(lineItemId)
    }

    companion object {
        @JvmField
        val CREATOR = (object : Parcelable.Creator<SelectedAddOnService> {
            override fun createFromParcel(source: Parcel): SelectedAddOnService {
                // Kotlin evaluates these arguments left to right, so the reads happen in the order
                // writeToParcel wrote; orEmpty turns a null offerId or groupType into an empty
                // string.
                return SelectedAddOnService(
                    source.readString().orEmpty(),
                    source.readDouble(),
                    source.readString().orEmpty(),
                    source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else AddOnServiceError.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val list = ArrayList<BundleComponent>(size)
                        repeat(size) {
                            list.add(BundleComponent.CREATOR.createFromParcel(source))
                        }
                        list
                    },
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readString(),
                    source.readString()
                )
            }

            // Lets the platform build typed arrays of this class; the slots start null.
            override fun newArray(size: Int): Array<SelectedAddOnService?> {
                return arrayOfNulls(size)
            }
        })
    }
}
