/*
 * Models the extra data a line item can carry, which depends on its type, as a sealed hierarchy.
 * Each subclass fixes its LineItemType through the superclass constructor. Each subclass is
 * Parcelable through its own creator class, exposed as a static CREATOR field, and the data
 * classes also ask Moshi to generate JSON adapters. The type field itself is never written to a
 * parcel: it comes back from whichever subclass's creator does the reading. So each writeToParcel
 * must match its creator field by field and in order.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass

import cxo.fulfillment.LineItemType
import cxo.fulfillment.MembershipPurchaseAction

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class LineItemAttributes(
    val type: LineItemType
) : Parcelable {

    @Keep
    @JsonClass(generateAdapter = true)
    data class TireItemAttributes(
        val vehicleMake: String,
        val vehicleModel: String,
        val vehicleYear: String,
        val vehicleSubModel: String?
    ) : LineItemAttributes(LineItemType.TIRE_INSTALLATION) {
        class TireItemAttributesCreator : Parcelable.Creator<TireItemAttributes> {
            /**
             * The three vehicle strings must be present, and !! throws if one reads back null.
             * vehicleSubModel is read without !! because writeToParcel may have written a null
             * there.
             */
            override fun createFromParcel(parcel: Parcel) = TireItemAttributes(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TireItemAttributes?>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(vehicleMake)
            parcel.writeString(vehicleModel)
            parcel.writeString(vehicleYear)
            parcel.writeString(vehicleSubModel)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TireItemAttributes> = TireItemAttributesCreator()
        }
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class MembershipItemAttributes(
        val membershipPurchaseAction: MembershipPurchaseAction,
        val isAutoRenew: Boolean = false,
        val renewAddOns: List<String>? = emptyList(),
        val addOns: List<MembershipAddOnUserDetails>? = null
    ) : LineItemAttributes(LineItemType.MEMBERSHIP) {
        class MembershipItemAttributesCreator : Parcelable.Creator<MembershipItemAttributes> {
            /**
             * Fields are read in the order writeToParcel writes them: action name, auto-renew int,
             * renewAddOns, then the addOns block.
             */
            override fun createFromParcel(parcel: Parcel) = MembershipItemAttributes(
                MembershipPurchaseAction.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<MembershipAddOnUserDetails>(size).apply {
                        repeat(size) { add(MembershipAddOnUserDetails.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MembershipItemAttributes?>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(membershipPurchaseAction.name)
            parcel.writeInt(if (isAutoRenew) 1 else 0)
            // writeStringList and createStringArrayList both handle null, so a null renewAddOns
            // comes back as null and not as an empty list.
            parcel.writeStringList(renewAddOns)
            // Presence flag, then size and items
            if (addOns == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(addOns.size)
                addOns.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MembershipItemAttributes> = MembershipItemAttributesCreator()
        }
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class CakeItemAttributes(
        val customizations: List<CakeCustomization>
    ) : LineItemAttributes(LineItemType.CAKES) {
        class CakeItemAttributesCreator : Parcelable.Creator<CakeItemAttributes> {
            override fun createFromParcel(parcel: Parcel): CakeItemAttributes {
                // Only a size prefix is needed because customizations cannot be null. An empty
                // list writes 0 and reads back as an empty list.
                val size = parcel.readInt()
                val customizations = ArrayList<CakeCustomization>(size)
                // Each element is read by CakeCustomization.CREATOR. That creator must read
                // exactly what CakeCustomization.writeToParcel wrote, or every later element would
                // be misread.
                repeat(size) { customizations.add(CakeCustomization.CREATOR.createFromParcel(parcel)) }
                return CakeItemAttributes(customizations)
            }

            override fun newArray(size: Int): Array<CakeItemAttributes?> = arrayOfNulls(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(customizations.size)
            customizations.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CakeItemAttributes> = CakeItemAttributesCreator()
        }
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class FlowerItemAttributes(
        val deliveryDate: String
    ) : LineItemAttributes(LineItemType.FLOWER) {
        class FlowerItemAttributesCreator : Parcelable.Creator<FlowerItemAttributes> {
            /**
             * !! throws if a null string is read, because deliveryDate cannot be null.
             */
            override fun createFromParcel(parcel: Parcel) = FlowerItemAttributes(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<FlowerItemAttributes?>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deliveryDate)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlowerItemAttributes> = FlowerItemAttributesCreator()
        }
    }

    @Keep
    data object UnknownItemAttributes : LineItemAttributes(LineItemType.UNKNOWN) {
        class UnknownItemAttributesCreator : Parcelable.Creator<UnknownItemAttributes> {
            /**
             * Returns the singleton and consumes the int that writeToParcel wrote, so the parcel
             * position stays in step with the writer; the int's value is ignored.
             */
            override fun createFromParcel(parcel: Parcel) = UnknownItemAttributes.also { parcel.readInt() }

            override fun newArray(size: Int) = arrayOfNulls<UnknownItemAttributes?>(size)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a placeholder int, which createFromParcel reads and discards.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnknownItemAttributes> = UnknownItemAttributesCreator()
    }

    /**
     * Shared by every subclass: returning 0 declares that none of them write file descriptors.
     */
    override fun describeContents() = 0
}
