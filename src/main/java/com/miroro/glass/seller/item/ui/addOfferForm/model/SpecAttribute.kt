/*
 * Describes one attribute of an offer spec with eight fields: seven strings and the validValues
 * list, each defaulting to empty. It parcels these fields in a fixed order. hashCode and toString
 * are overridden to follow that same order, with closedList ahead of validValues. Equality stays
 * the generated data-class version over all eight fields.
 */
package com.miroro.glass.seller.item.ui.addOfferForm.model

import android.os.Parcel
import android.os.Parcelable

data class SpecAttribute(
    val name: String = "",
    val requirementLevel: String = "",
    val multiSelect: String = "",
    val minDataLength: String = "",
    val maxDataLength: String = "",
    val dataType: String = "",
    val validValues: List<String> = emptyList(),
    val closedList: String = ""
) : Parcelable {

    // closedList comes before validValues in hashing, printing and parceling
    override fun hashCode(): Int {
        // Worked example: in a default instance every empty string hashes to 0, so the running
        // result stays 0 until validValues. The empty list hashes to 1, giving 1. The eight fields
        // are the same ones the generated equals uses, so the changed order keeps hashes
        // consistent with equality.
        var result = name.hashCode()
        result = 31 * result + requirementLevel.hashCode()
        result = 31 * result + multiSelect.hashCode()
        result = 31 * result + minDataLength.hashCode()
        result = 31 * result + maxDataLength.hashCode()
        result = 31 * result + dataType.hashCode()
        result = 31 * result + closedList.hashCode()
        result = 31 * result + validValues.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpecAttribute(name=" + name + ", requirementLevel=" + requirementLevel +
            ", multiSelect=" + multiSelect + ", minDataLength=" + minDataLength +
            ", maxDataLength=" + maxDataLength + ", dataType=" + dataType +
            ", closedList=" + closedList + ", validValues=" + validValues + ")"
    }

    companion object CREATOR : Parcelable.Creator<SpecAttribute> {
        /**
         * Reads the six leading strings and then closedList before the list, matching
         * writeToParcel. Changing the order on one side alone would put the wrong values into each
         * field.
         */
        override fun createFromParcel(parcel: Parcel): SpecAttribute {
            return SpecAttribute(
                name = parcel.readString()!!,
                requirementLevel = parcel.readString()!!,
                multiSelect = parcel.readString()!!,
                minDataLength = parcel.readString()!!,
                maxDataLength = parcel.readString()!!,
                dataType = parcel.readString()!!,
                closedList = parcel.readString()!!,
                validValues = parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SpecAttribute?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(requirementLevel)
        parcel.writeString(multiSelect)
        parcel.writeString(minDataLength)
        parcel.writeString(maxDataLength)
        parcel.writeString(dataType)
        parcel.writeString(closedList)

        // Written last, so createStringArrayList reads it only after all seven strings have been
        // consumed.
        parcel.writeStringList(validValues)
    }
}
