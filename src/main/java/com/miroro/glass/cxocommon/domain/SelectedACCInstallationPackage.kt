/*
 * Holds a selected installation package as a value type that Moshi reads and writes through a
 * generated adapter and that Android can pass in a Parcel. Every constructor parameter has a
 * default, so JSON missing a key falls back to an empty string, 0.0, false or a null component
 * list. Parcel writing and CREATOR reading process the eight fields in one fixed order. equals and
 * hashCode cover the same eight fields.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's code generator build the adapter at compile time, so the property
 * names here are the JSON keys it reads and writes.
 */
@JsonClass(generateAdapter = true)
data class SelectedACCInstallationPackage(
    val offerId: String = "",
    val quantity: Double = 0.0,
    val groupType: String = "",
    val name: String = "",
    val pricePerTire: Double = 0.0,
    val linePrice: Double = 0.0,
    val bundleComponent: List<BundleComponent>? = null,
    val isExplicitPackageSelection : Boolean = false
) : Parcelable {
    /**
     * Doubles compare with compareTo so NaN equals NaN and 0.0 differs from -0.0, in step with
     * Double.hashCode; bundleComponent compares element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedACCInstallationPackage) return false
        if (offerId != other.offerId) return false
        if (quantity.compareTo(other.quantity) != 0) return false
        if (groupType != other.groupType) return false
        if (name != other.name) return false
        if (pricePerTire.compareTo(other.pricePerTire) != 0) return false
        if (linePrice.compareTo(other.linePrice) != 0) return false
        if (bundleComponent != other.bundleComponent) return false
        return isExplicitPackageSelection == other.isExplicitPackageSelection
    }

    /**
     * Same 31-multiplier fold over the fields equals checks; a null component list adds 0.
     */
    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + groupType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + pricePerTire.hashCode()
        result = 31 * result + linePrice.hashCode()
        result = 31 * result + (bundleComponent?.hashCode() ?: 0)
        result = 31 * result + isExplicitPackageSelection.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedACCInstallationPackage(offerId=$offerId, quantity=$quantity, groupType=$groupType, name=$name, " +
                "pricePerTire=$pricePerTire, linePrice=$linePrice, bundleComponent=$bundleComponent, isExplicitPackageSelection=$isExplicitPackageSelection)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Same order as createFromParcel; the three doubles are written raw with no flag since they
     * cannot be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeDouble(quantity)
        dest.writeString(groupType)
        dest.writeString(name)
        dest.writeDouble(pricePerTire)
        dest.writeDouble(linePrice)

        // The list needs two ints, a presence flag and then a size, so null (0) and empty (1, 0)
        // stay distinct after a round trip; a two-item list writes 1, 2 and then both components.
        bundleComponent.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { component -> component.writeToParcel(dest, flags) }
            }
        }

        // Any non-zero int reads back as true, so only 1 and 0 are ever written.
        dest.writeInt(if (isExplicitPackageSelection) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedACCInstallationPackage> = object : Parcelable.Creator<SelectedACCInstallationPackage> {
            // Reads fields back in write order; each !! throws NullPointerException if a string
            // slot holds null, and the list's flag int is read before its size.
            override fun createFromParcel(source: Parcel): SelectedACCInstallationPackage = SelectedACCInstallationPackage(
                offerId = source.readString()!!,
                quantity = source.readDouble(),
                groupType = source.readString()!!,
                name = source.readString()!!,
                pricePerTire = source.readDouble(),
                linePrice = source.readDouble(),
                bundleComponent = if (source.readInt() != 0) List(source.readInt()) { BundleComponent.CREATOR.createFromParcel(source) } else null,
                isExplicitPackageSelection = source.readInt() != 0
            )
            override fun newArray(size: Int): Array<SelectedACCInstallationPackage?> = arrayOfNulls(size)
        }
    }
}
