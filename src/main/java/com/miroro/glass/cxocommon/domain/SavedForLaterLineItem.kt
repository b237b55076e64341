/*
 * Models a saved-for-later line item as an immutable value that can travel through an Android
 * Parcel, with a no-argument constructor that fills every field with an empty, null or UNKNOWN
 * default. Each construction, including the one CREATOR performs while reading a parcel, runs the
 * init block, so its checks apply to parcelled data too. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: they handle the fields in the same order,
 * marking each nullable one with a 0 or 1 int and each list with its size. equals and hashCode are
 * hand-written over the same fifteen fields, so equal items hash alike.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import cxo.ItemRXType
import cxo.fulfillment.ItemType
import cxo.fulfillment.SalesUnit
import kotlin.math.roundToInt

data class SavedForLaterLineItem(

    val itemId: String,
    val quantity: Double,
    val quantityString: String, // quantity as text
    val product: Product, // product info
    val wirelessPlan: WirelessPlan?,
    val priceInfo: LineItemPriceInfo?, // price or null
    val registryInfo: RegistryInformation?,
    val selectedAddOnServices: List<SelectedAddOnService>,
    val bundleComponents: List<BundleComponent>,
    val personalizedItemDetails: PersonalizedItemDetails?,
    val itemRXType: ItemRXType?,
    val sflLineItemId: String,
    val orderedSalesUnit: SalesUnit?,
    val eGiftCardDetails: EGiftCardDetails?,
    val giftCardLoadAmount: Double?,
): Parcelable {

    /**
     * Empty item for callers that need one without data; itemRXType and orderedSalesUnit get
     * UNKNOWN rather than null, so a parcel round trip writes them with a 1 flag followed by their
     * name.
     */
    constructor(): this(
        itemId = "",
        quantity = 0.0,
        quantityString = "0.0",
        product = Product(),
        wirelessPlan = null,
        priceInfo = null,
        registryInfo = null,
        selectedAddOnServices = emptyList(),
        bundleComponents = emptyList(),
        personalizedItemDetails = null,
        itemRXType = ItemRXType.UNKNOWN,
        sflLineItemId = "",
        orderedSalesUnit = SalesUnit.UNKNOWN,
        eGiftCardDetails = null,
        giftCardLoadAmount = null
    )

    // Validate on construction of object
    init {
        // A zero quantity skips the sales-unit branch entirely. Otherwise roundToInt runs on the
        // quantity, or, for an EACH_WEIGHT product ordered by WEIGHT, on quantity divided by
        // averageWeight (1.0 when absent, e.g. 3.0 / 1.5 = 2.0 rounds to 2). roundToInt throws
        // IllegalArgumentException on NaN, so a NaN value fails construction here.
        if (quantity != 0.0) {
            when(product.salesUnitType) {
                SalesUnit.WEIGHT -> {
                    // do nothing
                }
                SalesUnit.EACH_WEIGHT -> {
                    if (orderedSalesUnit == SalesUnit.WEIGHT) {
                        val estimatedQuantity = quantity / (product.averageWeight ?: 1.0)
                        estimatedQuantity.roundToInt()
                    } else {
                        quantity.roundToInt()
                    }
                }
                else -> {
                    quantity.roundToInt()
                }
            }
        }

        when (product.itemType) {
            ItemType.WIRELESS_POSTPAID -> {}
            else -> null
        }

        // Runs on every construction, so anything validateType throws escapes both the constructor
        // and createFromParcel.
        if (registryInfo != null) {
            registryInfo.validateType()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedForLaterLineItem) return false
        if (itemId != other.itemId) return false
        // compareTo instead of == on the primitive treats NaN as equal to NaN and 0.0 as different
        // from -0.0, matching Double.hashCode below so equal items share a hash.
        if (quantity.compareTo(other.quantity) != 0) return false
        if (quantityString != other.quantityString) return false
        if (product != other.product) return false
        if (wirelessPlan != other.wirelessPlan) return false
        if (priceInfo != other.priceInfo) return false
        if (registryInfo != other.registryInfo) return false
        if (selectedAddOnServices != other.selectedAddOnServices) return false
        if (bundleComponents != other.bundleComponents) return false
        if (personalizedItemDetails != other.personalizedItemDetails) return false
        if (itemRXType != other.itemRXType) return false
        if (sflLineItemId != other.sflLineItemId) return false
        if (orderedSalesUnit != other.orderedSalesUnit) return false
        if (eGiftCardDetails != other.eGiftCardDetails) return false
        if (giftCardLoadAmount != other.giftCardLoadAmount) return false
        return true
    }

    /**
     * Standard 31-multiplier fold over the same fields equals checks, in the same order; null
     * members add 0.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + quantity.hashCode()
        result = 31 * result + quantityString.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + (wirelessPlan?.hashCode() ?: 0)
        result = 31 * result + (priceInfo?.hashCode() ?: 0)
        result = 31 * result + (registryInfo?.hashCode() ?: 0)
        result = 31 * result + (selectedAddOnServices?.hashCode() ?: 0)
        result = 31 * result + (bundleComponents?.hashCode() ?: 0)
        result = 31 * result + (personalizedItemDetails?.hashCode() ?: 0)
        result = 31 * result + (itemRXType?.hashCode() ?: 0)
        result = 31 * result + sflLineItemId.hashCode()
        result = 31 * result + (orderedSalesUnit?.hashCode() ?: 0)
        result = 31 * result + (eGiftCardDetails?.hashCode() ?: 0)
        result = 31 * result + (giftCardLoadAmount?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels itemId as id; nested values print through their own toString.
     */
    override fun toString(): String {
        return "SavedForLaterLineItem(id=$itemId, quantity=$quantity, quantityString=$quantityString, product=$product, " +
                "wirelessPlan=$wirelessPlan, priceInfo=$priceInfo, registryInfo=$registryInfo, selectedAddOnServices=$selectedAddOnServices, " +
                "bundleComponents=$bundleComponents, personalizedItemDetails=$personalizedItemDetails, itemRXType=$itemRXType, " +
                "sflLineItemId=$sflLineItemId, orderedSalesUnit=$orderedSalesUnit, eGiftCardDetails=$eGiftCardDetails, " +
                "giftCardLoadAmount=$giftCardLoadAmount)"
    }

    /**
     * 0 means the parcelled data carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order here is the read order in CREATOR; adding, removing or reordering a field needs
     * the same change in createFromParcel, or every later field is read from the wrong position.
     * Product is written without a presence flag because the property is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeDouble(quantity)
        dest.writeString(quantityString)
        product.writeToParcel(dest, flags)
        // Presence flag pattern: null writes only an int 0; a value writes 1 and then its own
        // parcel data, which the reader consumes only after seeing a non-zero flag.
        wirelessPlan.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        priceInfo.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        registryInfo.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        // Lists carry no null flag, only a count followed by each element; an empty list writes
        // just 0 and reads back as an empty list.
        dest.writeInt(this.selectedAddOnServices.size)
        this.selectedAddOnServices.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(this.bundleComponents.size)
        this.bundleComponents.forEach { it.writeToParcel(dest, flags) }

        personalizedItemDetails.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        // Enums travel by name; the reader maps the name back with valueOf, which throws
        // IllegalArgumentException for a name the reading side does not have.
        itemRXType.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }

        dest.writeString(sflLineItemId)

        orderedSalesUnit.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }

        eGiftCardDetails.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        // Nullable Double uses the same flag, so 25.0 writes 1 then 25.0, while null writes just
        // 0.
        giftCardLoadAmount.let {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedForLaterLineItem> = object : Parcelable.Creator<SavedForLaterLineItem> {
            // Reads in write order; each !! throws NullPointerException if the parcel holds a null
            // string where a non-null field is expected. Because this calls the primary
            // constructor, the init checks run on the data read.
            override fun createFromParcel(source: Parcel): SavedForLaterLineItem = SavedForLaterLineItem(
                itemId = source.readString()!!,
                quantity = source.readDouble(),
                quantityString = source.readString()!!,
                product = Product.CREATOR.createFromParcel(source),
                wirelessPlan = if (source.readInt() != 0) WirelessPlan.CREATOR.createFromParcel(source) else null,
                priceInfo = if (source.readInt() != 0) LineItemPriceInfo.CREATOR.createFromParcel(source) else null,
                registryInfo = if (source.readInt() != 0) RegistryInformation.CREATOR.createFromParcel(source) else null,
                selectedAddOnServices = List(source.readInt()) { SelectedAddOnService.CREATOR.createFromParcel(source) },
                bundleComponents = List(source.readInt()) { BundleComponent.CREATOR.createFromParcel(source) },
                personalizedItemDetails = if (source.readInt() != 0) PersonalizedItemDetails.CREATOR.createFromParcel(source) else null,
                itemRXType = if (source.readInt() != 0) ItemRXType.valueOf(source.readString()!!) else null,
                sflLineItemId = source.readString()!!,
                orderedSalesUnit = if (source.readInt() != 0) SalesUnit.valueOf(source.readString()!!) else null,
                eGiftCardDetails = if (source.readInt() != 0) EGiftCardDetails.CREATOR.createFromParcel(source) else null,
                giftCardLoadAmount = if (source.readInt() != 0) source.readDouble() else null
            )
            override fun newArray(size: Int): Array<SavedForLaterLineItem?> = arrayOfNulls(size)
        }
    }
}
