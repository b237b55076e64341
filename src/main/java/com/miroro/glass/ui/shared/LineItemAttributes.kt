/*
 * Holds the extra details that different kinds of line item carry, and flattens each kind to and
 * from an Android Parcel. Each subclass writes its fields in a fixed order in writeToParcel, and
 * its own CREATOR reads them back in that same order, so the two must change together. The sealed
 * parent has no parcel logic of its own, so a reader must use the creator of the concrete subclass
 * that was written. Nested Parcelable values are written by their own writeToParcel and read
 * through their own CREATOR.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.MembershipPurchaseAction

sealed class LineItemAttributes: Parcelable {  
    
    data class CakeItemAttributes(
        val customizations: List<CakeCustomization>) : LineItemAttributes() {
        /**
         * Writes the count first so the reader knows how many customization records follow; two
         * customizations give the int 2, then two records.
         */
        override fun writeToParcel(d: Parcel, flags: Int) {
            d.writeInt(customizations.size)
            for (customization in customizations) {
                customization.writeToParcel(d, flags)
            }
        }
    
        override fun describeContents() = 0
    
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CakeItemAttributes> {
    
                override fun createFromParcel(parcel: Parcel): CakeItemAttributes {
                    // Reads the count written first, then exactly that many records through the
                    // customization creator.
                    val size = parcel.readInt()
                    val customizations = ArrayList<CakeCustomization>(size)
                    for (i in 0 until size) {
                        customizations.add(CakeCustomization.CREATOR.createFromParcel(parcel))
                    }
                    return CakeItemAttributes(customizations)
                }
    
                override fun newArray(size: Int): Array<CakeItemAttributes?> = arrayOfNulls(size)
            }
        }  
    }  

    data class FlowerItemAttributes(
        val deliveryDate: String) : LineItemAttributes() {
        override fun writeToParcel(d: Parcel, flags: Int) {
            d.writeString(deliveryDate)
        }
    
        override fun describeContents() = 0
    
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FlowerItemAttributes> {
    
                // orEmpty turns a null read into an empty string so the non-null field can be
                // filled.
                override fun createFromParcel(parcel: Parcel) =
                    FlowerItemAttributes(
                    parcel.readString().orEmpty()
                    )
    
                override fun newArray(size: Int): Array<FlowerItemAttributes?> = arrayOfNulls(size)
            }
        }  
    }

    data class TireItemAttributes(
        val vehicleMake: String,
        val vehicleModel: String,
        val vehicleYear: String,
        val vehicleSubModel: String?) : LineItemAttributes() {
            /**
             * Writes the four vehicle strings in declaration order; the sub-model may be null,
             * which writeString records as null.
             */
            override fun writeToParcel(d: Parcel, flags: Int) {
                d.writeString(vehicleMake)
                d.writeString(vehicleModel)
                d.writeString(vehicleYear)
                d.writeString(vehicleSubModel)
            }

            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<TireItemAttributes> {
                    
                    // Reads in write order; the three required fields fall back to an empty string
                    // on null, while the sub-model keeps its null.
                    override fun createFromParcel(d: Parcel) = TireItemAttributes(
                        d.readString().orEmpty(),
                        d.readString().orEmpty(),
                        d.readString().orEmpty(),
                        d.readString(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<TireItemAttributes?>(size)
                }
            }
        }

        data class MembershipItemAttributes(
            val membershipPurchaseAction: MembershipPurchaseAction,
            val isAutoRenew: Boolean,
            val renewAddOns: List<String>?,
            val addOns: List<MembershipAddOnUserDetails>?
        ) : LineItemAttributes() {
            /**
             * The action goes first, then the auto-renew flag as 1 or 0, then the renew add-on
             * list, which writeStringList records as null when absent.
             */
            override fun writeToParcel(d: Parcel, flags: Int) {
                membershipPurchaseAction.writeToParcel(d, flags)
                d.writeInt(if (isAutoRenew) 1 else 0)
                d.writeStringList(renewAddOns)
                // A leading 0 marks a null list, 1 a present one followed by its size
                if (addOns == null) {
                    d.writeInt(0)
                } else {
                    d.writeInt(1)
                    d.writeInt(addOns.size)
                    for (addOn in addOns) {
                        addOn.writeToParcel(d, flags)
                    }
                }
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<MembershipItemAttributes> {

                    override fun createFromParcel(d: Parcel): MembershipItemAttributes {
                        val action = MembershipPurchaseAction.CREATOR.createFromParcel(d)
                        // Any non-zero int counts as true, matching the 1 or 0 written for the
                        // flag.
                        val isAutoRenew = d.readInt() != 0
                        // Returns null when a null list was written, so renewAddOns round-trips
                        // its null.
                        val renewAddOns = d.createStringArrayList()
                        val addOns: ArrayList<MembershipAddOnUserDetails>?
                        if (d.readInt() == 0) {
                            addOns = null
                        } else {
                            val size = d.readInt()
                            addOns = ArrayList(size)
                            for (i in 0 until size) {
                                addOns.add(MembershipAddOnUserDetails.CREATOR.createFromParcel(d))
                            }
                        }
                        return MembershipItemAttributes(action, isAutoRenew, renewAddOns, addOns)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<MembershipItemAttributes?>(size)
                }
            }
        }
}
