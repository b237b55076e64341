/*
 * Holds one checkout purchase contract as an immutable value and copies it across Android Parcels
 * by hand. writeToParcel emits every field in a fixed order, and ParcelCreator.createFromParcel
 * reads the fields back in that same order, so the two methods together define one wire format and
 * must be changed as a pair. Lists travel as a count followed by each element, and nullable parts
 * as a 0/1 presence marker followed by the value when present. Enums travel as their name strings
 * and booleans as ints. Nested types write and read themselves through their own writeToParcel and
 * CREATOR.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import checkout.AddressMode
import checkout.AllocationStatus
import checkout.AssociateDiscountStatus
import checkout.PaymentGroupType
import checkout.ThankYouMessageLabel

/**
 * The no-arg constructor below passes its arguments by position, so inserting or reordering a
 * parameter here shifts every later default onto the wrong field. As a data class, equals,
 * hashCode and copy cover all of these properties.
 */
data class PurchaseContract(
    val id: String,
    val cartId: String,
    val payments: List<Payment>,
    val allocationStatus: List<AllocationStatus>,
    val addressMode: AddressMode?,
    val lineItems: List<LineItem>,
    val customer: Customer,
    val fulfillment: Fulfillment,
    val order: OrderInfo,
    val basketSwitch: BasketSwitch?,
    val priceDetails: PriceDetails,
    val payLaterPriceDetails: PriceDetails?,
    val checkoutEditQuantityDetails: CheckoutEditQuantityDetails?,
    val checkoutGiftingDetails: CheckoutGiftingDetails?,
    val terms: Terms,
    val promotions: List<Promotion>,
    val promotionMetaData: List<PromotionMetaData>,
    val checkoutErrors: List<CheckoutOperationalError>?,
    val checkoutableWarnings: List<CheckoutableWarning>,
    val checkoutMessages: List<CheckoutMessage>,
    val associateDiscountStatus: AssociateDiscountStatus,
    val tenderPlanId: String?,
    val papEbtAllowed: Boolean,
    val showWeeklyReservationBanner: Boolean,
    val tippingDetails: TippingDetails?,
    val cartCustomerContext: CartCustomerContext?,
    val serverTime: String?,
    val donationDetails: DonationDetails?,
    val donations: List<Donations>,
    val allowedPaymentGroupTypes: List<PaymentGroupType>,
    val isMultiBoxItem: Boolean,
    val isNonConfigItem: Boolean,
    val showPromotions: Boolean,
    val substitutionSummary: SubstitutionSummary?,
    val showBaglessMessaging: Boolean,
    val isPreferredCOCSelected: Boolean?,
    val showGuidedDeliveryInstruction: Boolean,
    val invoiceDetails: InvoiceDetails?,
    val selectedACCInstallationPackage: SelectedACCInstallationPackage?,
    val hasSubscription: Boolean?,
    val subscription: ContractSubscription?,
    val spendLimit: SpendLimits?,
    val thankyouMessageLabel: ThankYouMessageLabel?,
    val disableWplusUpsell: Boolean,
) : Parcelable {

    // The no-arg constructor gives an empty contract: empty strings and lists, UNKNOWN enums,
    // empty OrderInfo and Terms, and null for most optional parts. showPromotions is the one
    // flag that defaults to true. checkoutErrors defaults to an empty list rather than null.
    constructor() : this(
        "",
        "",
        emptyList(),
        emptyList(),
        AddressMode.UNKNOWN,
        emptyList(),
        Customer(),
        Fulfillment(),
        OrderInfo(),
        null,
        PriceDetails(),
        null,
        null,
        null,
        Terms(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        emptyList(),
        AssociateDiscountStatus.UNKNOWN,
        null,
        false,
        false,
        null,
        null,
        null,
        null,
        emptyList(),
        emptyList(),
        false,
        false,
        true,
        null,
        false,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        ThankYouMessageLabel.UNKNOWN,
        false,
    )

    // A Parcel carries no field names, so the sequence of writes is the format. If the reader gets
    // out of step by a single int, it misreads every field after that point. The flags are passed
    // unchanged to each nested writeToParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(cartId)
        // Lists are length-prefixed. Two payments write 2 and then each payment's own payload,
        // which tells the reader how many nested reads to run.
        out.writeInt(payments.size)
        payments.forEach { it.writeToParcel(out, flags) }
        out.writeInt(allocationStatus.size)
        // Enums are written by name. Renaming a constant breaks reading of parcels that hold the
        // old name, while reordering constants does not.
        allocationStatus.forEach { out.writeString(it.name) }
        // Nullable parts get a presence marker. A null addressMode writes only 0, and
        // AddressMode.UNKNOWN writes 1 followed by the string "UNKNOWN".
        if (addressMode === null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeString(addressMode.name)
        }
        out.writeInt(lineItems.size)
        lineItems.forEach { it.writeToParcel(out, flags) }
        // customer, fulfillment and order are non-null, so they have no marker and are always
        // written whole.
        customer.writeToParcel(out, flags)
        fulfillment.writeToParcel(out, flags)
        order.writeToParcel(out, flags)
        if (basketSwitch === null) out.writeInt(0)
        else {
            out.writeInt(1)
            basketSwitch.writeToParcel(out, flags)
        }
        priceDetails.writeToParcel(out, flags)
        if (payLaterPriceDetails === null) out.writeInt(0)
        else {
            out.writeInt(1)
            payLaterPriceDetails.writeToParcel(out, flags)
        }
        if (checkoutEditQuantityDetails === null) out.writeInt(0)
        else {
            out.writeInt(1)
            checkoutEditQuantityDetails.writeToParcel(out, flags)
        }
        if (checkoutGiftingDetails === null) out.writeInt(0)
        else {
            out.writeInt(1)
            checkoutGiftingDetails.writeToParcel(out, flags)
        }
        terms.writeToParcel(out, flags)
        out.writeInt(promotions.size)
        promotions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(promotionMetaData.size)
        promotionMetaData.forEach { it.writeToParcel(out, flags) }
        // This marker keeps null apart from empty. Null writes 0, an empty list writes 1 then 0,
        // and three errors write 1, then 3, then three payloads.
        if (checkoutErrors === null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(checkoutErrors.size)
            checkoutErrors.forEach { it.writeToParcel(out, flags) }
        }
        out.writeInt(checkoutableWarnings.size)
        checkoutableWarnings.forEach { it.writeToParcel(out, flags) }
        out.writeInt(checkoutMessages.size)
        checkoutMessages.forEach { it.writeToParcel(out, flags) }
        // associateDiscountStatus is a non-null enum, so only its name is written, with no marker
        // in front.
        out.writeString(associateDiscountStatus.name)
        // Parcel.writeString accepts null, so tenderPlanId needs no separate marker; readString on
        // the other side returns that null.
        out.writeString(tenderPlanId)
        // Booleans become ints: true is written as 1 and false as 0. The reader treats any
        // non-zero int as true.
        out.writeInt(if (papEbtAllowed) 1 else 0)
        out.writeInt(if (showWeeklyReservationBanner) 1 else 0)
        if (tippingDetails === null) out.writeInt(0)
        else {
            out.writeInt(1)
            tippingDetails.writeToParcel(out, flags)
        }
        if (cartCustomerContext === null) out.writeInt(0)
        else {
            out.writeInt(1)
            cartCustomerContext.writeToParcel(out, flags)
        }
        // serverTime may be null and, like tenderPlanId, relies on writeString to carry that null.
        out.writeString(serverTime)

        // write donationDetails
        if (donationDetails === null) out.writeInt(0)
        else {
            out.writeInt(1)
            donationDetails.writeToParcel(out, flags)
        }

        // write donations
        out.writeInt(donations.size)
        donations.forEach { it.writeToParcel(out, flags) }

        // write allowedPaymentGroupTypes
        out.writeInt(allowedPaymentGroupTypes.size)
        allowedPaymentGroupTypes.forEach { out.writeString(it.name) }

        // isMultiBoxItem
        out.writeInt(if (isMultiBoxItem) 1 else 0)

        // isNonConfigItem
        out.writeInt(if (isNonConfigItem) 1 else 0)

        // showPromotions
        out.writeInt(if (showPromotions) 1 else 0)

        // substitutionSummary
        if (substitutionSummary === null) out.writeInt(0)
        else {
            out.writeInt(1)
            substitutionSummary.writeToParcel(out, flags)
        }

        // showBaglessMessaging
        out.writeInt(if (showBaglessMessaging) 1 else 0)

        // isPreferredCOCSelected
        if (isPreferredCOCSelected === null) out.writeInt(0)
        else {
            out.writeInt(1)
            // A nullable Boolean is three-state on the wire. Null writes 0, false writes 1 then 0,
            // and true writes 1 then 1.
            out.writeInt(if (isPreferredCOCSelected) 1 else 0)
        }

        // showGuidedDeliveryInstruction
        out.writeInt(if (showGuidedDeliveryInstruction) 1 else 0)

        // invoiceDetails
        if (invoiceDetails === null) out.writeInt(0)
        else {
            out.writeInt(1)
            invoiceDetails.writeToParcel(out, flags)
        }

        // selectedACCInstallationPackage
        if (selectedACCInstallationPackage === null) out.writeInt(0)
        else {
            out.writeInt(1)
            selectedACCInstallationPackage.writeToParcel(out, flags)
        }

        // hasSubscription
        if (hasSubscription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // hasSubscription uses the same three-state encoding as isPreferredCOCSelected, so it
            // costs one or two ints.
            out.writeInt(if (hasSubscription) 1 else 0)
        }

        // write contractSubscription
        if (subscription == null) out.writeInt(0)
        else {
            out.writeInt(1)
            subscription.writeToParcel(out, flags)
        }

        // spendLimit
        if (spendLimit == null) out.writeInt(0)
        else {
            out.writeInt(1)
            spendLimit.writeToParcel(out, flags)
        }

        if (thankyouMessageLabel == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // The label is written by name, and the reader turns it back with
            // ThankYouMessageLabel.valueOf.
            out.writeString(thankyouMessageLabel.name)
        }

        // This is the last value written. A new field appended after it must also be read after
        // disableWplusUpsell in createFromParcel.
        out.writeInt(if (disableWplusUpsell) 1 else 0)
    }

    // Returning 0 declares that the flattened form holds no special objects such as file
    // descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseContract> = ParcelCreator()
    }

    // Reads the fields in exactly the order writeToParcel wrote them. Each nested CREATOR has to
    // consume exactly what its matching writeToParcel produced, or every later read shifts.
    class ParcelCreator : Parcelable.Creator<PurchaseContract> {
        override fun createFromParcel(source: Parcel): PurchaseContract = source.run {
            // The !! turns a null string into a NullPointerException instead of building a
            // contract with a null id.
            val id = readString()!!
            val cartId = readString()!!
            val paymentsSize = readInt()
            val payments =
                ArrayList<Payment>(/* initialCapacity = */ paymentsSize).apply {
                    repeat(paymentsSize) { add(Payment.CREATOR.createFromParcel(source)) }
                }
            val allocationStatusSize = readInt()
            val allocationStatus =
                ArrayList<AllocationStatus>(/* initialCapacity = */ allocationStatusSize).apply {
                    // valueOf throws IllegalArgumentException when the name is not a constant of
                    // AllocationStatus, and the !! throws when the string is null.
                    repeat(allocationStatusSize) { add(AllocationStatus.valueOf(readString()!!)) }
                }
            // A marker of 0 means null and nothing more is read. Any other marker means the enum
            // name string follows.
            val addressMode = if (readInt() == 0) null else AddressMode.valueOf(readString()!!)
            val lineItemsSize = readInt()
            val lineItems =
                ArrayList<LineItem>(/* initialCapacity = */ lineItemsSize).apply {
                    repeat(lineItemsSize) { add(LineItem.CREATOR.createFromParcel(source)) }
                }
            val customer = Customer.CREATOR.createFromParcel(source)
            val fulfillment = Fulfillment.CREATOR.createFromParcel(source)
            val order = OrderInfo.CREATOR.createFromParcel(source)
            // The 0/1 marker decides whether a BasketSwitch payload follows, mirroring the marker
            // written before basketSwitch.
            val basketSwitch =
                if (readInt() == 0) {
                    null
                } else {
                    BasketSwitch.CREATOR.createFromParcel(source)
                }
            val priceDetails = PriceDetails.CREATOR.createFromParcel(source)
            val payLaterPriceDetails =
                if (readInt() == 0) {
                    null
                } else {
                    // Pay-later details reuse the PriceDetails creator, just like the priceDetails
                    // read directly above.
                    PriceDetails.CREATOR.createFromParcel(source)
                }

            val checkoutEditQuantityDetails =
                if (readInt() == 0) {
                    null
                } else {
                    CheckoutEditQuantityDetails.CREATOR.createFromParcel(source)
                }

            val checkoutGiftingDetails =
                if (readInt() == 0) {
                    null
                } else {
                    CheckoutGiftingDetails.CREATOR.createFromParcel(source)
                }

            // terms carries no presence marker, so a full Terms payload is always read here.
            val terms = Terms.CREATOR.createFromParcel(source)!!
            val promotionsSize = readInt()
            val promotions =
                ArrayList<Promotion>(/* initialCapacity = */ promotionsSize).apply {
                    repeat(promotionsSize) { add(Promotion.CREATOR.createFromParcel(source)) }
                }
            val promotionMetaDataSize = readInt()
            val promotionMetaData =
                ArrayList<PromotionMetaData>(/* initialCapacity = */ promotionMetaDataSize).apply {
                    repeat(promotionMetaDataSize) { add(PromotionMetaData.CREATOR.createFromParcel(source)) }
                }

            // Reads the marker first and the count second. A 0 marker yields null, while 1
            // followed by 0 yields an empty list.
            val hasCheckoutErrors = readInt()
            val checkoutErrors =
                if (hasCheckoutErrors == 0) null
                else {
                    val checkoutErrorsSize = readInt()
                    ArrayList<CheckoutOperationalError>(/* initialCapacity = */ checkoutErrorsSize)
                        .apply {
                            repeat(checkoutErrorsSize) {
                                add(CheckoutOperationalError.CREATOR.createFromParcel(source))
                            }
                        }
                }

            val checkoutableWarningsSize = readInt()
            val checkoutableWarnings =
                ArrayList<CheckoutableWarning>(/* initialCapacity = */ checkoutableWarningsSize)
                    .apply {
                        repeat(checkoutableWarningsSize) {
                            add(CheckoutableWarning.CREATOR.createFromParcel(source))
                        }
                    }
            val checkoutMessagesSize = readInt()
            val checkoutMessages =
                ArrayList<CheckoutMessage>(/* initialCapacity = */ checkoutMessagesSize)
                    .apply {
                        repeat(checkoutMessagesSize) { add(CheckoutMessage.CREATOR.createFromParcel(source)) }
                    }
            val associateDiscountStatus = AssociateDiscountStatus.valueOf(readString()!!)
            val tenderPlanId = readString()
            // Any non-zero int counts as true, so a stored 1 becomes true.
            val papEbtAllowed = readInt() != 0
            val showWeeklyReservationBanner = readInt() != 0
            val tippingDetails =
                if (readInt() == 0) {
                    null
                } else {
                    TippingDetails.CREATOR.createFromParcel(source)
                }

            val cartCustomerContext =
                if (readInt() == 0) {
                    null
                } else {
                    // parcelableCreator from kotlinx.parcelize looks up the CREATOR of
                    // CartCustomerContext, which then reads the payload that
                    // cartCustomerContext.writeToParcel produced.
                    parcelableCreator<CartCustomerContext>().createFromParcel(source)
                }

            val serverTime = readString()

            val donationDetails =
                if (readInt() == 0) {
                    null
                } else {
                    DonationDetails.CREATOR.createFromParcel(source)
                }

            val donationsSize = readInt()
            val donations =
                ArrayList<Donations>(/* initialCapacity = */ donationsSize).apply {
                    repeat(donationsSize) { add(Donations.CREATOR.createFromParcel(source)) }
                }

            val allowedPaymentGroupTypesSize = readInt()
            val allowedPaymentGroupTypes =
                ArrayList<PaymentGroupType>(/* initialCapacity = */ allowedPaymentGroupTypesSize).apply {
                    // Each allowed payment group type comes back through valueOf on its stored
                    // name, with the same failure cases as the allocation statuses.
                    repeat(allowedPaymentGroupTypesSize) { add(PaymentGroupType.valueOf(readString()!!)) }
                }

            val isMultiBoxItem = readInt() != 0
            val isNonConfigItem = readInt() != 0

            val showPromotions = readInt() != 0

            val substitutionSummary =
                if (readInt() == 0) {
                    null
                } else {
                    SubstitutionSummary.CREATOR.createFromParcel(source)
                }

            // This value is passed on as the showBaglessMessaging constructor argument.
            val showBaglessWarning = readInt() != 0
            val isPreferredCOCSelected =
                if (readInt() == 0) {
                    null
                } else {
                    // The second int exists only when the marker is non-zero. Marker 1 followed by
                    // 0 gives false, not null.
                    readInt() != 0
                }
            val showGuidedDeliveryInstruction = readInt() != 0

            val invoiceDetails =
                if (readInt() == 0) {
                    null
                } else {
                    InvoiceDetails.CREATOR.createFromParcel(source)
                }

            val selectedPackageId =
                if (readInt() == 0) {
                    null
                } else {
                    // selectedPackageId holds the whole SelectedACCInstallationPackage object, and
                    // it is passed on as selectedACCInstallationPackage.
                    SelectedACCInstallationPackage.CREATOR.createFromParcel(source)
                }

            val hasSubscription =
                if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                }

            val contractSubscription =
                if (readInt() == 0) null
                else ContractSubscription.CREATOR.createFromParcel(source)

            val spendLimit =
                if (readInt() == 0) null
                else SpendLimits.CREATOR.createFromParcel(source)

            // As on the write side, marker 0 gives null, and otherwise a label name follows for
            // valueOf.
            val thankyouMessageLabel =
                if (readInt() == 0) null
                else ThankYouMessageLabel.valueOf(readString()!!)

            val disableWplusUpsell = readInt() != 0

            // Named arguments tie each local to its parameter, so the read order only has to
            // mirror the write order, not the parameter list.
            PurchaseContract(
                id = id,
                cartId = cartId,
                payments = payments,
                allocationStatus = allocationStatus,
                addressMode = addressMode,
                lineItems = lineItems,
                customer = customer,
                fulfillment = fulfillment,
                order = order,
                basketSwitch = basketSwitch,
                priceDetails = priceDetails,
                payLaterPriceDetails = payLaterPriceDetails,
                checkoutEditQuantityDetails = checkoutEditQuantityDetails,
                checkoutGiftingDetails = checkoutGiftingDetails,
                terms = terms,
                promotions = promotions,
                promotionMetaData = promotionMetaData,
                checkoutErrors = checkoutErrors,
                checkoutableWarnings = checkoutableWarnings,
                checkoutMessages = checkoutMessages,
                associateDiscountStatus = associateDiscountStatus,
                tenderPlanId = tenderPlanId,
                papEbtAllowed = papEbtAllowed,
                showWeeklyReservationBanner = showWeeklyReservationBanner,
                tippingDetails = tippingDetails,
                cartCustomerContext = cartCustomerContext,
                serverTime = serverTime,
                donationDetails = donationDetails,
                donations = donations,
                allowedPaymentGroupTypes = allowedPaymentGroupTypes,
                isMultiBoxItem = isMultiBoxItem,
                isNonConfigItem = isNonConfigItem,
                showPromotions = showPromotions,
                substitutionSummary = substitutionSummary,
                showBaglessMessaging = showBaglessWarning,
                isPreferredCOCSelected = isPreferredCOCSelected,
                showGuidedDeliveryInstruction = showGuidedDeliveryInstruction,
                invoiceDetails = invoiceDetails,
                selectedACCInstallationPackage = selectedPackageId,
                hasSubscription = hasSubscription,
                subscription = contractSubscription,
                spendLimit = spendLimit,
                thankyouMessageLabel = thankyouMessageLabel,
                disableWplusUpsell = disableWplusUpsell,
            )
        }

        /**
         * The Parcelable framework calls newArray to allocate typed arrays. arrayOfNulls returns
         * size slots that are all null.
         */
        override fun newArray(size: Int): Array<PurchaseContract?> = arrayOfNulls(size)
    }
}
