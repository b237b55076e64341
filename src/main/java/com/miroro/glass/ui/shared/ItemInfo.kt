/*
 * Moves a cart line item between Android components by writing it to a Parcel by hand and
 * rebuilding it from one. writeToParcel writes every property in one fixed sequence.
 * CREATOR.createFromParcel reads that same sequence back into the constructor's named arguments,
 * so the two sides must stay in lockstep: adding, removing or reordering a property on one side
 * without the other shifts every later read. Except for the final property, each nullable double,
 * boolean, nested object and collection is preceded by an int flag (0 for absent, 1 for present),
 * and collections also carry an element count. Strings rely on Parcel's own null handling, and
 * enums travel as their constant names.
 */
package com.miroro.glass.ui.shared

import android.os.Parcel
import android.os.Parcelable
import cart.UnitOfMeasure
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import kotlinx.parcelize.parcelableCreator

/**
 * Immutable data class representing the core information about an item in the User's cart.
 *
 * @property offerId The UUID for a unique item offered at a store.
 * @property name The name of the item - to be used in the product's detail page
 * @property imageUrl The image URL of the item
 * @property unitPrice The unit price of an item
 * @property linePrice The total price for the line item (quantity * unitPrice)
 * @property priceDislayCode The price display code used to indicate rollback prices for an item
 * @property comment Item comments for a client side added item
 * @property quantity Requested item quantity
 * @property semStoreId The USSemId where delivery slots exist for the item
 * @property semPostalCode The zip code from where semStoreId is resolved
 * @property fulfillmentPreference The preferred fulfillment option
 * @property wirelessPrepaidPlanId Pre paid wireless plan ID
 * @property usItemId Legacy item id
 * @property giftCardPrice The gift card selected amount
 * @property rawPrice Price without discount applied
 * @property selectedUnitOfMeasure The unit of measure that is selected
 */

data class ItemInfo(
    val offerId: String,
    val name: String?,
    val imageUrl: String?,
    val unitPrice: Double?,
    val linePrice: Double?,
    val priceDislayCode: String?,
    val comment: String?,
    val quantity: Double,
    val semStoreId: String?,
    val semPostalCode: String?,
    val fulfillmentPreference: String?,
    val wirelessPrepaidPlanId: String?,
    val usItemId: String?,
    val giftCardPrice: Double?,
    val rawPrice: Double?,
    val maxQuantity: Double?,
    val registryId: String?,
    val registryType: String?,
    val selectedAssociationOffers: List<AssociationOffer>?,
    val bundleComponents: Map<String, Double>?,
    val preferredItemLevelIntent: String?,
    val intentSource: String?,
    val selectedUnitOfMeasure: UnitOfMeasure?,
    val shouldOpenMPPickupBottomSheet: Boolean,
    val multiSaveBadgeText: String?,
    val petRxInfo: PetRxInfo?,
    val offerType: String?,
    val wfsEnabled: Boolean?,

    val hotPacConfigType: HotPacConfig.Mode,
    val selectedAddOnServiceBundleComponent: Map<String, Double>?,
    val brand: String?,
    val visionParams: VisionParams?,
    val bundleGroupTypeInfo: BundleGroupTypeInfo?,
    val subscriptionInfo: SubscriptionInfo?,
    val fulfillmentSummary: List<FulfillmentSummary>?,
    val scheduledDeliveryFulfillmentSummary: FulfillmentSummary?,
    val vetDietBadge: String?,
    val petRxBadge: String?,
    val returnable: Boolean?,
    val currentPrice: Double?,
    val accessType: String?,
    val mhmdFlag: Boolean?,
    val productType: String?,
    val buyNowEligible: Boolean,
    val availableFulfillmentOptions: List<FulfillmentOption>?,
    val pharmacyRxParams: PharmacyRxParams?,
    val badSplitData: BadSplitData?,
    val rxDrugScheduleType: RxDrugScheduleTypeCode,
    val itemInstruction: Map<String, String>?,
    val eGiftCardDetails: EGiftCardDetails?,
    val canonicalUrl: String?,
    val sellerInfo: SellerInfo?,
    val fulfillmentType: FulfillmentType,
    val clickTrackingUrl: String?,
    val visionParamsAttributes: VisionParamsAttributes,
    val isMPDeliveryWithSlot: Boolean,
    val selectedDeliveryDate: String?,
    val aosLineItemId: String?,
    val itemTypeAttributes: LineItemAttributes?
) : Parcelable {

    // Writes every property in the exact order createFromParcel reads it. The parcel holds no
    // field names or markers, so only a value's position identifies it.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence flag, because Parcel.writeString records null itself and
        // readString returns it. offerId is read back with !! because its property is non-null.
        parcel.writeString(offerId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)

        // Nullable doubles put a flag int before the value. A null unitPrice writes just 0, while
        // 4.5 writes 1 and then 4.5. The reader calls readDouble only after it sees a non-zero
        // flag.
        if (unitPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(unitPrice)
        }

        if (linePrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(linePrice)
        }

        parcel.writeString(priceDislayCode)
        parcel.writeString(comment)
        // quantity is non-null, so it is written bare with no flag, and the reader takes the next
        // double directly.
        parcel.writeDouble(quantity)
        parcel.writeString(semStoreId)
        parcel.writeString(semPostalCode)
        parcel.writeString(fulfillmentPreference)
        parcel.writeString(wirelessPrepaidPlanId)
        parcel.writeString(usItemId)

        if (giftCardPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(giftCardPrice)
        }

        if (rawPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(rawPrice)
        }

        if (maxQuantity == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(maxQuantity)
        }

        parcel.writeString(registryId)
        parcel.writeString(registryType)

        // Lists are written as a presence flag, then the element count, then each element's own
        // writeToParcel output. An empty list writes 1 then 0 and comes back as an empty list, not
        // null.
        if (selectedAssociationOffers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedAssociationOffers.size)
            selectedAssociationOffers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // Maps have the same shape, with the key then the value for each entry. For example,
        // {"a"=2.0} writes 1, 1, "a", 2.0, and entries go out in the map's iteration order.
        if (bundleComponents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundleComponents.size)
            bundleComponents.forEach {
                parcel.writeString(it.key)
                parcel.writeDouble(it.value)
            }
        }
        parcel.writeString(preferredItemLevelIntent)
        parcel.writeString(intentSource)

        // The enum is stored by its constant name and rebuilt with UnitOfMeasure.valueOf, which
        // throws IllegalArgumentException if the name read back matches no constant.
        if (selectedUnitOfMeasure == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(selectedUnitOfMeasure.name)
        }
        // A non-null boolean is a single int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        parcel.writeInt(if (shouldOpenMPPickupBottomSheet) 1 else 0)
        parcel.writeString(multiSaveBadgeText)
        // A nested object writes its own fields straight into this parcel after the flag, so the
        // reader must call the matching creator at exactly this point in the stream.
        if (petRxInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            petRxInfo.writeToParcel(parcel, flags)
        }

        parcel.writeString(offerType)
        // A nullable boolean takes two ints when present: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0. The reader checks the first int before it reads the second.
        if (wfsEnabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (wfsEnabled) 1 else 0)
        }
        // This non-null enum is written without a flag. The reader unwraps readString with !! and
        // passes the result to HotPacConfig.Mode.valueOf.
        parcel.writeString(hotPacConfigType.name)
        if (selectedAddOnServiceBundleComponent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedAddOnServiceBundleComponent.size)
            selectedAddOnServiceBundleComponent.forEach {
                parcel.writeString(it.key)
                parcel.writeDouble(it.value)
            }
        }
        parcel.writeString(brand)
        if (visionParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visionParams.writeToParcel(parcel, flags)
        }
        if (bundleGroupTypeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bundleGroupTypeInfo.writeToParcel(parcel, flags)
        }

        if (subscriptionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionInfo.writeToParcel(parcel, flags)
        }

        if (fulfillmentSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fulfillmentSummary.size)
            fulfillmentSummary.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // This is a single FulfillmentSummary, so it is flagged like the other nested objects. It
        // is not counted like the fulfillmentSummary list written just above.
        if (scheduledDeliveryFulfillmentSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scheduledDeliveryFulfillmentSummary.writeToParcel(parcel, flags)
        }

        parcel.writeString(vetDietBadge)

        parcel.writeString(petRxBadge)

        if (returnable == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (returnable) 1 else 0)
        }

        if (currentPrice == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(currentPrice)
        }

        parcel.writeString(accessType)
        if (mhmdFlag == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (mhmdFlag) 1 else 0)
        }
        parcel.writeString(productType)
        parcel.writeInt(if (buyNowEligible) 1 else 0)
        if (availableFulfillmentOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableFulfillmentOptions.size)
            availableFulfillmentOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (pharmacyRxParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pharmacyRxParams.writeToParcel(parcel, flags)
        }
        if (badSplitData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badSplitData.writeToParcel(parcel, flags)
        }
        // rxDrugScheduleType is non-null, so its fields follow at once with no presence flag, and
        // the reader calls its CREATOR unconditionally.
        rxDrugScheduleType.writeToParcel(parcel, flags)

        // This map holds strings on both sides, so each entry writes two strings instead of a
        // string and a double. The reader expects the same count-then-pairs layout.
        if (itemInstruction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemInstruction.size)
            itemInstruction.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }

        if (eGiftCardDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eGiftCardDetails.writeToParcel(parcel, flags)
        }

        parcel.writeString(canonicalUrl)
        if (sellerInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sellerInfo.writeToParcel(parcel, flags)
        }
        // The constant name is written here and restored with FulfillmentType.valueOf, so the name
        // must still exist as a constant when the parcel is read.
        parcel.writeString(fulfillmentType.name)
        parcel.writeString(clickTrackingUrl)
        // Written without a flag, to match the unconditional creator call on the read side.
        visionParamsAttributes.writeToParcel(parcel, flags)
        parcel.writeInt(if (isMPDeliveryWithSlot) 1 else 0)
        parcel.writeString(selectedDeliveryDate)
        parcel.writeString(aosLineItemId)
        // Unlike the other nested objects, this one uses writeParcelable, which records the class
        // name ahead of the content and handles null itself, so no separate flag is written. It is
        // the last value in the stream.
        parcel.writeParcelable(itemTypeAttributes, flags)
    }

    // Reports no special contents such as file descriptors. It returns 0 whatever the nested
    // values hold.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR because Android's Parcel machinery looks up a static field with that name. The
    // companion also lets other code call ItemInfo.CREATOR directly.
    companion object CREATOR : Parcelable.Creator<ItemInfo> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site. The order of
         * this argument list is therefore the read order, and it must mirror writeToParcel,
         * whatever the constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel): ItemInfo {
            return ItemInfo(
                offerId = parcel.readString()!!,
                name = parcel.readString(),
                imageUrl = parcel.readString(),
                unitPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                linePrice =  if (parcel.readInt() == 0) null else parcel.readDouble(),
                priceDislayCode = parcel.readString(),
                comment = parcel.readString(),
                quantity = parcel.readDouble(),
                semStoreId = parcel.readString(),
                semPostalCode = parcel.readString(),
                fulfillmentPreference = parcel.readString(),
                wirelessPrepaidPlanId = parcel.readString(),
                usItemId = parcel.readString(),
                giftCardPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                rawPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                maxQuantity = if (parcel.readInt() == 0) null else parcel.readDouble(),
                registryId = parcel.readString(),
                registryType = parcel.readString(),
                selectedAssociationOffers =
                if (parcel.readInt() == 0) {
                    // A 0 flag means the list was null when written. No count follows it, so
                    // nothing more is read for this property.
                    null
                } else {
                    // The count written before the elements bounds the loop, and the ArrayList is
                    // presized to it.
                    val size = parcel.readInt()
                    val associateOffers =
                        ArrayList<AssociationOffer>(size)
                    for (i in 0 until size) {
                        // parcelableCreator looks up AssociationOffer's creator. Each call
                        // consumes one element's fields from the parcel in turn.
                        associateOffers.add(parcelableCreator<AssociationOffer>().createFromParcel(parcel))
                    }
                    associateOffers
                },
                bundleComponents =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // mutableMapOf yields a LinkedHashMap, so entries keep the order in which they
                    // were written.
                    val mp = mutableMapOf<String, Double>()
                    for (i in 0 until size) {
                        // The key is read before the value in each pass, mirroring the write loop.
                        // The key is unwrapped with !! because the map's keys are non-null.
                        mp[parcel.readString()!!] = parcel.readDouble()
                    }

                    mp
                },
                preferredItemLevelIntent = parcel.readString(),
                intentSource = parcel.readString(),
                selectedUnitOfMeasure =
                    if (parcel.readInt() == 0) null
                    else UnitOfMeasure.valueOf(parcel.readString()!!),
                shouldOpenMPPickupBottomSheet = parcel.readInt() != 0,
                multiSaveBadgeText = parcel.readString(),
                petRxInfo =
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<PetRxInfo>().createFromParcel(parcel),
                offerType = parcel.readString(),
                wfsEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hotPacConfigType = HotPacConfig.Mode.valueOf(parcel.readString()!!),

                selectedAddOnServiceBundleComponent =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Uses the same count-then-entries layout as bundleComponents and is read
                    // independently of it.
                    val size = parcel.readInt()
                    val mp = mutableMapOf<String, Double>()
                    for (i in 0 until size) {
                        mp[parcel.readString()!!] = parcel.readDouble()
                    }
                    mp
                },
                brand = parcel.readString(),
                visionParams =
                if (parcel.readInt() == 0) null
                else parcelableCreator<VisionParams>().createFromParcel(parcel),
                bundleGroupTypeInfo =
                if (parcel.readInt() == 0) null
                else BundleGroupTypeInfo.CREATOR.createFromParcel(parcel),
                subscriptionInfo =
                if (parcel.readInt() == 0) null
                else parcelableCreator<SubscriptionInfo>().createFromParcel(parcel),
                fulfillmentSummary =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Elements are rebuilt through FulfillmentSummary.CREATOR, the same
                        // creator used next for the single scheduled summary.
                        val size = parcel.readInt()
                        val list = ArrayList<FulfillmentSummary>(size)
                        for (i in 0 until size) {
                            list.add(FulfillmentSummary.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                scheduledDeliveryFulfillmentSummary =
                if (parcel.readInt() == 0) null
                else FulfillmentSummary.CREATOR.createFromParcel(parcel),
                vetDietBadge = parcel.readString(),
                petRxBadge = parcel.readString(),
                returnable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                currentPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                accessType = parcel.readString(),
                mhmdFlag = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                productType = parcel.readString(),
                buyNowEligible = parcel.readInt() != 0,
                availableFulfillmentOptions =
                if (parcel.readInt() == 0) {
                    // A null availableFulfillmentOptions consumes only its flag int, so the next
                    // read starts at pharmacyRxParams's flag.
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<FulfillmentOption>(size)
                    for (i in 0 until size) {
                        list.add(FulfillmentOption.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                pharmacyRxParams =
                if (parcel.readInt() == 0) null
                else parcelableCreator<PharmacyRxParams>().createFromParcel(parcel),
                badSplitData =
                    if (parcel.readInt() == 0) null
                    else BadSplitData.CREATOR.createFromParcel(parcel),
                rxDrugScheduleType = RxDrugScheduleTypeCode.CREATOR.createFromParcel(parcel),
                itemInstruction =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val mp = mutableMapOf<String, String>()
                    for (i in 0 until size) {
                        // Both readString calls use !!, so a null key or value in the stream
                        // throws NullPointerException here.
                        mp[parcel.readString()!!] = parcel.readString()!!
                    }

                    mp
                },
                eGiftCardDetails =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Present gift card details are read with EGiftCardDetails.CREATOR right after
                    // the flag.
                    EGiftCardDetails.CREATOR.createFromParcel(parcel)
                },
                canonicalUrl = parcel.readString(),
                sellerInfo = if (parcel.readInt() == 0) null
                else SellerInfo.CREATOR.createFromParcel(parcel),
                fulfillmentType = FulfillmentType.valueOf(parcel.readString()!!),
                clickTrackingUrl = parcel.readString(),
                visionParamsAttributes =  parcelableCreator<VisionParamsAttributes>().createFromParcel(parcel),
                isMPDeliveryWithSlot = parcel.readInt() != 0,
                selectedDeliveryDate = parcel.readString(),
                aosLineItemId = parcel.readString(),
                itemTypeAttributes = parcel.readParcelable(ItemInfo::class.java.classLoader)
            )
        }

        /**
         * Parcel uses this when it reads arrays of ItemInfo. It only allocates the slots, and each
         * one starts as null.
         */
        override fun newArray(size: Int): Array<ItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
