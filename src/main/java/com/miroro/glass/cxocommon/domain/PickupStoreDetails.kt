/*
 * Describes a pickup store with seven address and fee strings, an optional SelectionType and an
 * optional nested PreviousStore, all nullable and defaulting to null. It is Parcelable and carries
 * @JsonClass for a generated Moshi adapter. equals, hashCode and toString cover the same nine
 * properties. writeToParcel and PickupStoreDetailsCreator share a positional layout: seven strings
 * first. Each of the two optional objects then follows as an Int flag (0 absent, 1 present) and,
 * when present, the object itself, so both sides must change together.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.SelectionType

@JsonClass(generateAdapter = true)
public class PickupStoreDetails(
    storeId: String? = null,
    addressLineOne: String? = null,
    city: String? = null,
    stateCode: String? = null,
    countryCode: String? = null,
    postalCode: String? = null,
    storeFeeTier: String? = null,
    selectionType: SelectionType? = null,
    previousStore: PreviousStore? = null
) : Parcelable {
    public val storeId: String? = storeId

    public val addressLineOne: String? = addressLineOne

    public val city: String? = city

    public val stateCode: String? = stateCode

    public val countryCode: String? = countryCode

    public val postalCode: String? = postalCode

    public val storeFeeTier: String? = storeFeeTier

    public val selectionType: SelectionType? = selectionType

    public val previousStore: PreviousStore? = previousStore

    public override fun describeContents(): Int {
        return 0
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is PickupStoreDetails) {
            return false
        } else {
            val details: PickupStoreDetails = other
            // The nullable String equals extension treats two nulls as equal, matching the == used
            // for the other strings.
            if (!this.storeId.equals(details.storeId)) {
                return false
            } else if (this.addressLineOne != details.addressLineOne) {
                return false
            } else if (this.city != details.city) {
                return false
            } else if (this.stateCode != details.stateCode) {
                return false
            } else if (this.countryCode != details.countryCode) {
                return false
            } else if (this.postalCode != details.postalCode) {
                return false
            } else if (this.storeFeeTier != details.storeFeeTier) {
                return false
            } else if (this.selectionType !== details.selectionType) {
                return false
            } else if (this.previousStore != details.previousStore) {
                return false
            } else {
                return true
            }
        }
    }

    public override fun hashCode(): Int {
        // Runs the usual 31-multiplier chain over the same nine properties as equals, with null
        // counting as 0; with every property null the result is 0.
        var result: Int = (this.storeId?.hashCode() ?: 0) * 31
        result = (result + (this.addressLineOne?.hashCode() ?: 0)) * 31
        result = (result + (this.city?.hashCode() ?: 0)) * 31
        result = (result + (this.stateCode?.hashCode() ?: 0)) * 31
        result = (result + (this.countryCode?.hashCode() ?: 0)) * 31
        result = (result + (this.postalCode?.hashCode() ?: 0)) * 31
        result = (result + (this.storeFeeTier?.hashCode() ?: 0)) * 31
        result = (result + (this.selectionType?.hashCode() ?: 0)) * 31
        return result + (this.previousStore?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        val builder: StringBuilder = StringBuilder("PickupStoreDetails(storeId=")
        builder.append(this.storeId)
        builder.append(", addressLineOne=")
        builder.append(this.addressLineOne)
        builder.append(", city=")
        builder.append(this.city)
        builder.append(", stateCode=")
        builder.append(this.stateCode)
        builder.append(", countryCode=")
        builder.append(this.countryCode)
        builder.append(", postalCode=")
        builder.append(this.postalCode)
        builder.append(", storeFeeTier=")
        builder.append(this.storeFeeTier)
        builder.append(", selectionType=")
        builder.append(this.selectionType)
        builder.append(", previousStore=")
        builder.append(this.previousStore)
        builder.append(')')
        return builder.toString()
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.storeId)
        dest.writeString(this.addressLineOne)
        dest.writeString(this.city)
        dest.writeString(this.stateCode)
        dest.writeString(this.countryCode)
        dest.writeString(this.postalCode)
        dest.writeString(this.storeFeeTier)
        // The enum is written by name, not ordinal, so reordering SelectionType constants keeps
        // the layout readable, while renaming one makes valueOf throw on read.
        val selection: SelectionType? = this.selectionType
        if (selection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(selection.name)
        }
        val previous: PreviousStore? = this.previousStore
        // The nested object is written only from an instance, so a null PreviousStore is encoded
        // by the 0 flag alone.
        if (previous == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the nested fields inline in this same parcel, passing the flags on.
            previous.writeToParcel(dest, flags)
        }
    }

    public class PickupStoreDetailsCreator : Parcelable.Creator<PickupStoreDetails> {
        public override fun createFromParcel(parcel: Parcel): PickupStoreDetails {
            val storeId: String? = parcel.readString()
            val addressLineOne: String? = parcel.readString()
            val city: String? = parcel.readString()
            val stateCode: String? = parcel.readString()
            val countryCode: String? = parcel.readString()
            val postalCode: String? = parcel.readString()
            val storeFeeTier: String? = parcel.readString()

            val selectionType: SelectionType?
            if (parcel.readInt() == 0) {
                selectionType = null
            } else {
                // valueOf throws IllegalArgumentException if the name matches no constant; the !!
                // expects a name to always follow a 1 flag.
                selectionType = SelectionType.valueOf(parcel.readString()!!)
            }

            val previousStore: PreviousStore?
            if (parcel.readInt() == 0) {
                previousStore = null
            } else {
                // Reads the nested fields through PreviousStore's own creator, continuing from the
                // current parcel position.
                previousStore = PreviousStore.CREATOR.createFromParcel(parcel)
            }

            return PickupStoreDetails(
                storeId,
                addressLineOne,
                city,
                stateCode,
                countryCode,
                postalCode,
                storeFeeTier,
                selectionType,
                previousStore
            )
        }

        public override fun newArray(size: Int): Array<PickupStoreDetails?> {
            return arrayOfNulls<PickupStoreDetails>(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PickupStoreDetails> = PickupStoreDetailsCreator()
    }
}
