/*
 * Holds the data for one product entry and carries it across Android Parcel boundaries, with the
 * parceling written out by hand. writeToParcel lays the fields out as a flat sequence of strings,
 * ints, doubles and nested parcelables. CREATOR.createFromParcel reads that same sequence back in
 * the same order and rebuilds a ProductData through its named constructor. The two methods share
 * no state: their only link is the field order and encoding, so any field added, removed or
 * reordered must change in both places together. Enums travel by constant name, nullable values by
 * a presence flag or a nested parcelable's own null marker, and collections by a count followed by
 * their elements.
 */
package com.miroro.glass.ui.product.tile.section

import android.os.Parcel
import android.os.Parcelable
import augmentedreality.ArExperience
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.FulfillmentType as Endpoints
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.SpecialCtaType as ImageSizeLoader
import catalog.OfferType
import cxo.fulfillment.SalesUnit as SalesUnitType
import com.miroro.glass.ui.shared.AssociationOffer
import com.miroro.glass.ui.shared.BadSplitData
import com.miroro.glass.ui.shared.FulfillmentSummary
import com.miroro.glass.ui.shared.HotPacConfig
import com.miroro.glass.ui.shared.RxDrugScheduleTypeCode
import kotlinx.parcelize.parcelableCreator
import model.UnitPriceInfo

/**
 * Immutable value with a default for every property, so callers set only what they know; copy()
 * and equality come from the data class. Several Booleans are nullable with a false default, so
 * null, false and true are three distinct states, and the parcel code keeps all three across a
 * round trip.
 */
data class ProductData(
    val canonicalUrl: String? = null,
    val externalUrl: String? = null,
    val fulfillmentBadge: String? = null,
    val offerId: String? = null,
    val lineItemId: String? = null,
    val usItemId: String? = null,
    val productId: String? = null,
    val sellerId: String? = null,
    val sellerName: String? = null,
    val sellerType: String? = null,
    val availabilityStatus: String? = null,
    val isOutOfStock: Boolean? = null,
    val isLowInStock: Boolean? = null,
    val isSubscribeShown: Boolean = false,
    val itemPrice: String? = null,
    val itemUnitPrice: Double = 0.0,
    val preferredItemLevelIntent: String? = null,
    val itemUnitOfMeasure: String? = null,
    val minQuantity: Double = 0.0,
    val maxQuantity: Double = 1.0,
    val stepQuantity: Double = 1.0,
    val unitLabel: String? = null,
    val salesUnitType: SalesUnitType = SalesUnitType.EACH,
    val registryId: String? = null,
    val registryType: String? = null,
    val hasCarePlans: Boolean? = false,
    val isFreeWarranty: Boolean? = false,
    val canAddToList: Boolean? = null,
    val fulfillmentSummary: List<FulfillmentSummary>? = null,
    val fulfillmentType: Endpoints = Endpoints.STORE,
    val scheduledDeliveryFulfillmentSummary: FulfillmentSummary? = null,
    val recipeQuantity: Double = 0.0,
    val recipeMeasurement: String? = null,
    val recipeIsPantryItem: Boolean? = false,
    val recipeIsPantryItemSelected: Boolean? = false,
    val ingredientSearchQuery: String? = null,
    val ingredientMatch: Boolean? = null,
    val isTopResult: Boolean? = null,
    val arExperience: ArExperience = ArExperience.DISABLED,
    val replaceItems: List<RecipeProduct>? = null,
    val offerType: OfferType? = null,
    val wfsEnabled: Boolean? = null,
    val category: String? = null,
    val hotPacConfigMode: HotPacConfig.Mode = HotPacConfig.Mode.UNKNOWN,
    val vetDietBadge: String? = null,
    val petRxBadge: String? = null,
    val badSplitData: BadSplitData? = null,
    val showExploreOtherConditionsCTA: Boolean? = null,
    val classType: String? = null,
    val newConditionProductId: String? = null,
    val preOwnedCondition: String? = null,
    val isPreOwned: Boolean? = null,
    val fulfillmentData: Map<String, Double>? = null,
    val returnable: Boolean? = null,
    val index: Int = -1,
    val accInstallEligible: Boolean = false,
    val initialQuantity: Double = 0.0,
    val enrollmentFrequency: EnrollmentFrequency? = null,
    val mhmdFlag: Boolean? = null,
    val isBackOrder: Boolean? = null,
    val buyNowEligible: Boolean = false,
    val hasShoppableVariants: Boolean? = false,
    val shoppableCriteria: List<ShoppableListCriteria>? = null,
    val searchText: String? = null,
    val releaseDate: String? = null,
    val isLowStockLabel: Boolean = false,
    val accessType: String? = null,
    val isPreOrder: Boolean = false,
    val productType: String? = null,
    val rxDrugScheduleType: RxDrugScheduleTypeCode = RxDrugScheduleTypeCode.UNKNOWN,
    val itemBeacon: String? = null,
    val clickTrackingUrl: String? = null,
    val addOnServicesAssociationOffers: List<AssociationOffer>? = null,
    val promotionalDisclaimerMessage: String? = null,
    val shouldIncludeSellerIdForItemFetch: Boolean = false,
    val catalogSellerId: Int? = null,
    val conditionGroupCode: Int? = null,
    val conditionTypeCode: Int? = null,
    val specialCta: ImageSizeLoader? = null,
    val showCta: Boolean = false,
    val unitPriceInfo: UnitPriceInfo? = null
) : Parcelable {
    // Returning 0 reports that the parcel holds no file descriptors or other special objects.
    override fun describeContents() = 0

    // Nullable booleans, numbers, enums, lists and maps are preceded by a presence flag (0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Eleven plain strings lead the parcel. writeString accepts null directly, so these need
        // no presence flag, and createFromParcel reads them back in this exact order.
        parcel.writeString(canonicalUrl)
        parcel.writeString(externalUrl)
        parcel.writeString(fulfillmentBadge)
        parcel.writeString(offerId)
        parcel.writeString(lineItemId)
        parcel.writeString(usItemId)
        parcel.writeString(productId)
        parcel.writeString(sellerId)
        parcel.writeString(sellerName)
        parcel.writeString(sellerType)
        parcel.writeString(availabilityStatus)

        // Example: null writes the single int 0, false writes 1 then 0, and true writes 1 then 1.
        // The reader reads the second int only when the first is nonzero.
        if (isOutOfStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOutOfStock) 1 else 0)
        }
        if (isLowInStock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLowInStock) 1 else 0)
        }

        // A non-null Boolean goes out as one int, 1 for true and 0 for false, with no presence
        // flag.
        parcel.writeInt(if (isSubscribeShown) 1 else 0)
        parcel.writeString(itemPrice)
        // Non-null doubles are written raw, so defaults such as 0.0 or 1.0 travel like any other
        // value.
        parcel.writeDouble(itemUnitPrice)
        parcel.writeString(preferredItemLevelIntent)
        parcel.writeString(itemUnitOfMeasure)
        parcel.writeDouble(minQuantity)
        parcel.writeDouble(maxQuantity)
        parcel.writeDouble(stepQuantity)
        parcel.writeString(unitLabel)
        // Enums are stored by constant name, and the reader calls valueOf on that name. valueOf
        // throws if the name is not a constant of the reading side's enum, so renaming a constant
        // breaks parcels written with the old name.
        parcel.writeString(salesUnitType.name)
        parcel.writeString(registryId)
        parcel.writeString(registryType)

        // hasCarePlans and isFreeWarranty default to false but stay nullable, so their flag still
        // keeps null apart from false.
        if (hasCarePlans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasCarePlans) 1 else 0)
        }
        if (isFreeWarranty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFreeWarranty) 1 else 0)
        }
        if (canAddToList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canAddToList) 1 else 0)
        }

        // A present list is written as flag 1, then the element count, then each element through
        // writeParcelable. writeParcelable also writes the element's class name, so readParcelable
        // can resolve it with the class loader. An empty list writes 1 and 0 and is read back as
        // an empty list, not as null.
        if (fulfillmentSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fulfillmentSummary.size)
            for (item in fulfillmentSummary) {
                parcel.writeParcelable(item, flags)
            }
        }
        parcel.writeString(fulfillmentType.name)
        // No presence flag here: writeParcelable writes its own null marker, and readParcelable
        // returns null for it.
        parcel.writeParcelable(scheduledDeliveryFulfillmentSummary, flags)
        parcel.writeDouble(recipeQuantity)
        parcel.writeString(recipeMeasurement)

        if (recipeIsPantryItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recipeIsPantryItem) 1 else 0)
        }
        if (recipeIsPantryItemSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recipeIsPantryItemSelected) 1 else 0)
        }
        parcel.writeString(ingredientSearchQuery)

        if (ingredientMatch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ingredientMatch) 1 else 0)
        }
        if (isTopResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTopResult) 1 else 0)
        }
        parcel.writeString(arExperience.name)

        // Elements go out through their own writeToParcel with no class name, so the reader must
        // rebuild each one with RecipeProduct.CREATOR, and both sides must use the same layout.
        if (replaceItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replaceItems.size)
            for (item in replaceItems) {
                item.writeToParcel(parcel, flags)
            }
        }

        // A nullable enum needs the flag because its name is written only when a value is present.
        if (offerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(offerType.name)
        }
        if (wfsEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (wfsEnabled) 1 else 0)
        }
        parcel.writeString(category)
        // hotPacConfigMode is non-null with UNKNOWN as its default, so its name goes out without a
        // flag, like salesUnitType.
        parcel.writeString(hotPacConfigMode.name)
        parcel.writeString(vetDietBadge)
        parcel.writeString(petRxBadge)
        // Same null handling as scheduledDeliveryFulfillmentSummary: the marker comes from
        // writeParcelable itself.
        parcel.writeParcelable(badSplitData, flags)

        if (showExploreOtherConditionsCTA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showExploreOtherConditionsCTA) 1 else 0)
        }

        parcel.writeString(classType)
        parcel.writeString(newConditionProductId)
        parcel.writeString(preOwnedCondition)

        if (isPreOwned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPreOwned) 1 else 0)
        }

        // Each entry is a key string followed by its double value, in the map's iteration order.
        // Example: a map holding "a" to 1.5 writes 1, 1, "a", 1.5.
        if (fulfillmentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fulfillmentData.size)
            for ((key, value) in fulfillmentData) {
                parcel.writeString(key)
                parcel.writeDouble(value)
            }
        }

        if (returnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (returnable) 1 else 0)
        }

        // index is written even at its default of -1; the int is copied as is, with no flag.
        parcel.writeInt(index)
        parcel.writeInt(if (accInstallEligible) 1 else 0)
        parcel.writeDouble(initialQuantity)

        // A present value is flattened inline with writeToParcel rather than writeParcelable, so
        // no class name goes out; the reader matches this through parcelableCreator.
        if (enrollmentFrequency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            enrollmentFrequency.writeToParcel(parcel, flags)
        }

        if (mhmdFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mhmdFlag) 1 else 0)
        }

        if (isBackOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackOrder) 1 else 0)
        }
        parcel.writeInt(if (buyNowEligible) 1 else 0)

        if (hasShoppableVariants == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasShoppableVariants) 1 else 0)
        }

        // Same scheme as replaceItems: a count, then inline elements with no class name, rebuilt
        // by ShoppableListCriteria.CREATOR.
        if (shoppableCriteria == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shoppableCriteria.size)
            for (item in shoppableCriteria) {
                item.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(searchText)
        parcel.writeString(releaseDate)
        parcel.writeInt(if (isLowStockLabel) 1 else 0)
        parcel.writeString(accessType)
        parcel.writeInt(if (isPreOrder) 1 else 0)
        parcel.writeString(productType)
        // rxDrugScheduleType is non-null, so writeParcelable always writes a real object here;
        // createFromParcel depends on that through the !! in its constructor call.
        parcel.writeParcelable(rxDrugScheduleType, flags)
        parcel.writeString(itemBeacon)
        parcel.writeString(clickTrackingUrl)

        // Same layout as fulfillmentSummary: flag, count, then one writeParcelable per element.
        if (addOnServicesAssociationOffers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(addOnServicesAssociationOffers.size)
            for (item in addOnServicesAssociationOffers) {
                parcel.writeParcelable(item, flags)
            }
        }

        parcel.writeString(promotionalDisclaimerMessage)
        parcel.writeInt(if (shouldIncludeSellerIdForItemFetch) 1 else 0)

        // Nullable Ints follow the same flag rule: null writes 0, while 42 writes 1 then 42.
        if (catalogSellerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(catalogSellerId)
        }

        if (conditionGroupCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditionGroupCode)
        }

        if (conditionTypeCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(conditionTypeCode)
        }

        // Only the constant name follows a nonzero flag, as with offerType.
        if (specialCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(specialCta.name)
        }

        // Carries its own null marker, like badSplitData.
        parcel.writeParcelable(unitPriceInfo, flags)
        // showCta is written after unitPriceInfo, although the constructor lists it before. The
        // parcel order is independent of the constructor order, and the reader follows this parcel
        // order.
        parcel.writeInt(if (showCta) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductData> {
            // Reads the fields strictly in the order writeToParcel wrote them. Each read advances
            // the parcel's position, so one missed or extra read shifts every later value. The
            // locals are then passed by name to the constructor, so their order there does not
            // matter.
            override fun createFromParcel(source: Parcel): ProductData {
                val canonicalUrl = source.readString()
                val externalUrl = source.readString()
                val fulfillmentBadge = source.readString()
                val offerId = source.readString()
                val lineItemId = source.readString()
                // This local fills usItemId in the constructor call below.
                val usProductId = source.readString()
                val productId = source.readString()
                val sellerId = source.readString()
                val sellerName = source.readString()
                val sellerType = source.readString()
                val availabilityStatus = source.readString()

                // Reads the presence flag first; only a nonzero flag pulls a second int, and any
                // nonzero value there means true.
                val isOutOfStock: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val isLowInStock: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                // This local becomes isSubscribeShown in the constructor call.
                val isSubscriptionOn = source.readInt() != 0
                val itemPrice = source.readString()
                val itemUnitPrice = source.readDouble()
                val preferredItemLevelIntent = source.readString()
                val itemUnitOfMeasure = source.readString()
                val minQuantity = source.readDouble()
                val maxQuantity = source.readDouble()
                val stepQuantity = source.readDouble()
                val unitLabel = source.readString()
                // The writer always puts a constant name here, so the !! holds for parcels made by
                // writeToParcel. A null or unknown name throws rather than falling back to the
                // EACH default.
                val salesUnitType = SalesUnitType.valueOf(source.readString()!!)
                val registryId = source.readString()
                val registryType = source.readString()

                val hasCarePlans: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val isFreeWarranty: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val canAddToList: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val fulfillmentSummaryList: ArrayList<FulfillmentSummary>? =
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val list = arrayListOf<FulfillmentSummary>()
                        // The count is read once, when the range is built and before any element
                        // is read. A count of 0 leaves the loop unrun and gives an empty list.
                        for (i in 0 until source.readInt()) {
                            // Elements come from a list of non-null values, so readParcelable
                            // returns an object for each one, which the !! expects.
                            list.add(
                                source.readParcelable<FulfillmentSummary>(ProductData::class.java.classLoader)!!
                            )
                        }
                        list
                    }

                // This local becomes fulfillmentType, read at the position where the writer put
                // fulfillmentType.name.
                val fulType = Endpoints.valueOf(source.readString()!!)
                // The class loader of ProductData resolves the nested class name that
                // writeParcelable recorded.
                val scheduledDeliveryFulfillmentSummary: FulfillmentSummary? =
                    source.readParcelable(ProductData::class.java.classLoader)
                val recipeQuantity = source.readDouble()
                val recipeMeasurement = source.readString()

                val recipeIsPantryItem: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val recipeIsPantryItemSelected: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val ingredientSearchQuery = source.readString()

                val ingredientMatch: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val isTopResult: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val arExperience = ArExperience.valueOf(source.readString()!!)

                val replaceItems: ArrayList<RecipeProduct>? = if (source.readInt() == 0) {
                    null
                } else {
                    val replaceItemList = arrayListOf<RecipeProduct>()
                    for (i in 0 until source.readInt()) {
                        // Uses RecipeProduct.CREATOR directly because the writer emitted no class
                        // name for these elements.
                        replaceItemList.add(RecipeProduct.CREATOR.createFromParcel(source))
                    }
                    replaceItemList
                }

                val offerType = if (source.readInt() == 0) {
                    null
                } else {
                    // Reached only when the flag is nonzero, so the name string is present for
                    // valueOf.
                    OfferType.valueOf(source.readString()!!)
                }

                val wfsEnabled: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val category = source.readString()
                val hotPacConfigMode: HotPacConfig.Mode =
                    HotPacConfig.Mode.valueOf(source.readString()!!)
                val vetDietBadge = source.readString()
                val petRxBadge = source.readString()
                // The writer's own null marker is read here, so a null badSplitData comes back as
                // null without a separate flag.
                val badSplitData: BadSplitData? = source.readParcelable(ProductData::class.java.classLoader)

                val showExploreOtherConditionsCTA: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val classType = source.readString()
                val newConditionProductId = source.readString()
                val preOwnedCondition = source.readString()

                val isPreOwned: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                val fulfillmentData = if (source.readInt() == 0) {
                    null
                } else {
                    // LinkedHashMap keeps entries in the order they were read, which is the writer
                    // map's iteration order.
                    val fulfillmentMap = LinkedHashMap<String, Double>()
                    val size = source.readInt()
                    (1..size).forEach {
                        val key = source.readString()
                        val value = source.readDouble()
                        fulfillmentMap[key!!] = value
                    }
                    fulfillmentMap
                }

                val returnable: Boolean? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                }

                // Read without a flag, so the writer's -1 default comes back as -1.
                val index: Int = source.readInt()
                val accInstallEligible = source.readInt() != 0
                val initialQuantity = source.readDouble()

                // This when is the same flag test as the if forms above: 0 means absent, and any
                // other value means present. parcelableCreator fetches the CREATOR that
                // kotlinx.parcelize provides for EnrollmentFrequency, matching the inline
                // writeToParcel on the writer side.
                val enrollmentFrequency = when (source.readInt()) {
                    0 -> null
                    else -> parcelableCreator<EnrollmentFrequency>().createFromParcel(source)
                }

                val mhmdFlag: Boolean? = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }

                val isBackOrder = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }

                val buyNowEligible = source.readInt() != 0
                val hasShoppableVariants = when (source.readInt()) {
                    0 -> null
                    else -> source.readInt() != 0
                }

                // Count, then inline elements, each rebuilt by ShoppableListCriteria.CREATOR to
                // match the writer, which emitted no class names.
                val shoppableCriteria = if (source.readInt() == 0) {
                    null
                } else {
                    val shoppableCriteriaList = arrayListOf<ShoppableListCriteria>()
                    for (i in 0 until source.readInt()) {
                        shoppableCriteriaList.add(ShoppableListCriteria.CREATOR.createFromParcel(source))
                    }
                    shoppableCriteriaList
                }

                val searchText: String? = source.readString()
                val releaseDate: String? = source.readString()
                val isLowStockLabel: Boolean = source.readInt() != 0
                val accessType: String? = source.readString()
                val isPreOrder: Boolean = source.readInt() != 0
                val productType: String? = source.readString()
                // Typed nullable because readParcelable can return null; the constructor call
                // below unwraps it with !! because the property is non-null.
                val rxDrugScheduleType: RxDrugScheduleTypeCode? = source.readParcelable(ProductData::class.java.classLoader)
                val itemBeacon: String? = source.readString()
                val clickTrackingUrl: String? = source.readString()
                // Mirrors the fulfillmentSummary list: flag, count, then one readParcelable per
                // element, each expected non-null.
                val addOnServicesAssociationOffers: ArrayList<AssociationOffer>? = if (source.readInt() == 0) {
                    null
                } else {
                    val list = arrayListOf<AssociationOffer>()
                    for (i in 0 until source.readInt()) {
                        list.add(
                            source.readParcelable<AssociationOffer>(ProductData::class.java.classLoader)!!
                        )
                    }
                    list
                }
                val promotionalDisclaimerMessage: String? = source.readString()
                val shouldIncludeSellerIdForItemFetch: Boolean =
                    source.readInt() != 0

                // The value follows a nonzero flag, and a flag of 0 alone gives null, so a stored
                // 0 stays distinct from absence.
                val catalogSellerId: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val conditionGroupCode: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val conditionTypeCode: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                // Only the name is read after a nonzero flag, and valueOf turns it back into the
                // constant.
                val specialCta = if (source.readInt() == 0) {
                    null
                } else {
                    val cta = ImageSizeLoader.valueOf(source.readString()!!)
                    cta
                }
                // unitPriceInfo is read before showCta, matching the writer's order.
                val unitPriceInfo: UnitPriceInfo? = source.readParcelable(ProductData::class.java.classLoader)
                val showCta = source.readInt() != 0

                // Named arguments map each local to its property, including usProductId to
                // usItemId, isSubscriptionOn to isSubscribeShown and fulType to fulfillmentType.
                // Any property left out here would take its default instead of the parceled value.
                return ProductData(
                    canonicalUrl = canonicalUrl,
                    externalUrl = externalUrl,
                    fulfillmentBadge = fulfillmentBadge,
                    offerId = offerId,
                    lineItemId = lineItemId,
                    usItemId = usProductId,
                    productId = productId,
                    sellerId = sellerId,
                    sellerName = sellerName,
                    sellerType = sellerType,
                    availabilityStatus = availabilityStatus,
                    isOutOfStock = isOutOfStock,
                    isLowInStock = isLowInStock,
                    isSubscribeShown = isSubscriptionOn,
                    itemPrice = itemPrice,
                    itemUnitPrice = itemUnitPrice,
                    preferredItemLevelIntent = preferredItemLevelIntent,
                    itemUnitOfMeasure = itemUnitOfMeasure,
                    minQuantity = minQuantity,
                    maxQuantity = maxQuantity,
                    stepQuantity = stepQuantity,
                    unitLabel = unitLabel,
                    salesUnitType = salesUnitType,
                    registryId = registryId,
                    registryType = registryType,
                    hasCarePlans = hasCarePlans,
                    isFreeWarranty = isFreeWarranty,
                    canAddToList = canAddToList,
                    fulfillmentSummary = fulfillmentSummaryList,
                    fulfillmentType = fulType,
                    scheduledDeliveryFulfillmentSummary = scheduledDeliveryFulfillmentSummary,
                    recipeQuantity = recipeQuantity,
                    recipeMeasurement = recipeMeasurement,
                    recipeIsPantryItem = recipeIsPantryItem,
                    recipeIsPantryItemSelected = recipeIsPantryItemSelected,
                    ingredientSearchQuery = ingredientSearchQuery,
                    ingredientMatch = ingredientMatch,
                    isTopResult = isTopResult,
                    arExperience = arExperience,
                    replaceItems = replaceItems,
                    offerType = offerType,
                    wfsEnabled = wfsEnabled,
                    category = category,
                    hotPacConfigMode = hotPacConfigMode,
                    vetDietBadge = vetDietBadge,
                    petRxBadge = petRxBadge,
                    badSplitData = badSplitData,
                    showExploreOtherConditionsCTA = showExploreOtherConditionsCTA,
                    classType = classType,
                    newConditionProductId = newConditionProductId,
                    preOwnedCondition = preOwnedCondition,
                    isPreOwned = isPreOwned,
                    fulfillmentData = fulfillmentData,
                    returnable = returnable,
                    index = index,
                    accInstallEligible = accInstallEligible,
                    initialQuantity = initialQuantity,
                    enrollmentFrequency = enrollmentFrequency,
                    mhmdFlag = mhmdFlag,
                    isBackOrder = isBackOrder,
                    buyNowEligible = buyNowEligible,
                    hasShoppableVariants = hasShoppableVariants,
                    shoppableCriteria = shoppableCriteria,
                    searchText = searchText,
                    releaseDate = releaseDate,
                    isLowStockLabel = isLowStockLabel,
                    accessType = accessType,
                    isPreOrder = isPreOrder,
                    productType = productType,
                    rxDrugScheduleType = rxDrugScheduleType!!,
                    itemBeacon = itemBeacon,
                    clickTrackingUrl = clickTrackingUrl,
                    addOnServicesAssociationOffers = addOnServicesAssociationOffers,
                    promotionalDisclaimerMessage = promotionalDisclaimerMessage,
                    shouldIncludeSellerIdForItemFetch = shouldIncludeSellerIdForItemFetch,
                    catalogSellerId = catalogSellerId,
                    conditionGroupCode = conditionGroupCode,
                    conditionTypeCode = conditionTypeCode,
                    specialCta = specialCta,
                    showCta = showCta,
                    unitPriceInfo = unitPriceInfo
                )
            }

            // Lets Parcel build typed arrays of ProductData; the slots start as null.
            override fun newArray(size: Int): Array<ProductData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
