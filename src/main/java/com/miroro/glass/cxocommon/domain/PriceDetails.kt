/*
 * Holds the checkout price breakdown that a Moshi-generated adapter fills from JSON, and lets that
 * breakdown travel inside Android Parcels through hand-written Parcelable code. writeToParcel
 * emits every property in constructor order, and PriceDetailsCreator.createFromParcel rebuilds the
 * object by reading the same stream back by position, so the two methods form one wire format that
 * must always change together. Optional values get an int flag first (0 for null, 1 for present),
 * lists get their size first, booleans become ints, and enums travel as their constant names. The
 * nested payment and rewards types use the same scheme, and the outer class hands off to their
 * writeToParcel and CREATOR when it reaches those fields.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import cxo.fulfillment.CardType2
import cxo.fulfillment.Frequency
import fulfillment.InstallmentType
import cxo.fulfillment.PaymentType
import fulfillment.SubType
import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so the generated JSON adapter can fill any property
 * missing from the payload. Non-null defaults such as subtotal = PriceDetailRow() or fees =
 * emptyList() let callers read those fields without null checks, while the nullable ones stay null
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class PriceDetails(
    val minimumThreshold: Price = Price(),
    val balanceToMinimumThreshold: PriceDetailRow? = null,
    val subtotal: PriceDetailRow = PriceDetailRow(),
    val installationCharges: PriceDetailRow? = null,
    val grandTotal: PriceDetailRow = PriceDetailRow(),
    val fees: List<PriceDetailRow> = emptyList(),
    val sellerFeeDetails: List<SellerFeeDetails> = emptyList(),
    val fulfillmentSavings: List<PriceDetailRow> = emptyList(),
    val taxDetails: List<PriceDetailRow> = emptyList(),
    val discounts: List<PriceDetailRow>? = emptyList(),
    val taxTotal: PriceDetailRow = PriceDetailRow(),
    val belowMinimumFee: PriceDetailRow? = null,
    val authorizationAmount: PriceDetailRow? = null,
    val hasGrandTotalChanged: Boolean = false,
    val otcDeliveryBenefit: PriceDetailRow? = null,
    val totalItemQuantity: Int = 0,
    val ebtSnapMaxEligible: PriceDetailRow? = null,
    val ebtCashMaxEligible: PriceDetailRow? = null,
    val orderAdjustmentDebit: PriceDetailRow? = null,
    val weightDebit: PriceDetailRow? = null,
    val prescriptionDebitTotal: PriceDetailRow? = null,
    val hasAmountUnallocated: Boolean = false,
    val affirmDetails: CheckoutAffirmDetails? = null,
    val paypal: CheckoutPaypalBillingAgreementDetails? = null,
    val hadMinThresholdFeeDuringPCCreation: Boolean? = false,
    val totalRewards: RewardsDetails? = null,
    val rewardsEligibility: RewardsEligibilityInfo? = null,
    val savedPriceSubTotal: PriceDetailRow? = null,
    val originalSubTotal: PriceDetailRow? = null,
    val totalPriceSavings: PriceDetailRow? = null,
    val membershipFee: PriceDetailRow? = null,
    val rewardsEligibilityBalance: List<RewardsEligibilityBalance> = emptyList(),
    val memberSavings: PriceDetailRow? = null,
    val otherSavings: PriceDetailRow? = null,
    val originalGrandTotal: PriceDetailRow? = null,
    val eligibleInstallmentPlans: List<PaymentInstallmentPlan>? = emptyList(),
    val savings: List<PriceDetailRow> = emptyList(),
    val regulatoryFeeTotal: PriceDetailRow? = null,
    val shipPriceBelowThreshold: PriceDetailRow? = null,
    val shouldDisplayThresholdBar: Boolean = false,
    val thresholdOrderTotal: PriceDetailRow? = null,
    val feeThresholdMessagingDetails: List<FeeThresholdMessagingDetails>? = null,
    val isEBTEligibleBasket: Boolean = false,
    val onePay: OnePay? = null,
    val savingsGrandTotal: PriceDetailRow = PriceDetailRow(),
    val maxTotalOrderLimit: Int = 0,
    val eligibleForIncrementalAuth: Boolean = false,
    val tempAdjustedTotal: PriceDetailRow? = null,
    val itemizedSavings: List<PriceDetailRow> = emptyList(),
    val promotionalSubTotal: PriceDetailRow? = null
) : Parcelable {

    // Wraps a single AffirmMessage and adds no parcel bytes of its own. Its parcel form is
    // therefore exactly the AffirmMessage's, which lets the outer writeToParcel write
    // affirmMessage directly and still have this type's CREATOR read it back.
    @JsonClass(generateAdapter = true)
    data class CheckoutAffirmDetails(
        val affirmMessage: AffirmMessage
    ) : Parcelable {
        /**
         * Returns 0 to flag no special contents such as file descriptors; every type in this file
         * returns the same 0.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes only the message, so the whole wrapper takes exactly as many parcel bytes as
         * AffirmMessage writes.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            affirmMessage.writeToParcel(parcel, flags)
        }

        /**
         * Reads the message back through AffirmMessage.CREATOR; the parcel position moves on by
         * however much that creator consumes, which keeps the outer stream aligned.
         */
        class CheckoutAffirmDetailsCreator : Parcelable.Creator<CheckoutAffirmDetails> {
            override fun createFromParcel(parcel: Parcel): CheckoutAffirmDetails {
                return CheckoutAffirmDetails(AffirmMessage.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<CheckoutAffirmDetails?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckoutAffirmDetails> = CheckoutAffirmDetailsCreator()
        }
    }

    // All four properties are non-null. The creator unwraps each string with !! and each enum name
    // with valueOf, so a parcel laid out differently throws on read instead of yielding nulls.
    @JsonClass(generateAdapter = true)
    data class CheckoutPaypalBillingAgreementDetails(
        val paymentPreferenceId: String,
        val paymentType: PaymentType,
        val cardType: CardType2,
        val email: String
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Write order is id, payment type name, card type name, email; the creator reads them in
         * that same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentPreferenceId)
            // Enums are stored by name, not by ordinal. Reordering constants in PaymentType or
            // CardType2 keeps parcels readable, but renaming a constant makes valueOf throw
            // IllegalArgumentException on the read side.
            parcel.writeString(paymentType.name)
            parcel.writeString(cardType.name)
            parcel.writeString(email)
        }

        class CheckoutPaypalBillingAgreementDetailsCreator : Parcelable.Creator<CheckoutPaypalBillingAgreementDetails> {
            override fun createFromParcel(parcel: Parcel): CheckoutPaypalBillingAgreementDetails {
                // Reads strictly in write order. Swapping two writes would either mix up the two
                // free-text strings without any error or hand an id or email to valueOf, which
                // throws.
                return CheckoutPaypalBillingAgreementDetails(
                    parcel.readString()!!,
                    PaymentType.valueOf(parcel.readString()!!),
                    CardType2.valueOf(parcel.readString()!!),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CheckoutPaypalBillingAgreementDetails?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckoutPaypalBillingAgreementDetails> =
                CheckoutPaypalBillingAgreementDetailsCreator()
        }
    }

    // Uses the same string-and-enum layout as the PayPal details, plus a nested Price that is
    // written last through its own writeToParcel.
    @JsonClass(generateAdapter = true)
    data class RewardsEligibilityInfo(
        val paymentType: PaymentType,
        val cardType: CardType2,
        val preferenceId: String,
        val balance: Price
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The three strings go first and the Price last; the creator expects this order, with
         * Price.CREATOR consuming whatever bytes Price wrote.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentType.name)
            parcel.writeString(cardType.name)
            parcel.writeString(preferenceId)
            balance.writeToParcel(parcel, flags)
        }

        class RewardsEligibilityInfoCreator : Parcelable.Creator<RewardsEligibilityInfo> {
            /**
             * preferenceId is unwrapped with !!, so a null string at that position throws
             * NullPointerException during unparceling.
             */
            override fun createFromParcel(parcel: Parcel): RewardsEligibilityInfo {
                return RewardsEligibilityInfo(
                    PaymentType.valueOf(parcel.readString()!!),
                    CardType2.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    Price.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RewardsEligibilityInfo?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardsEligibilityInfo> = RewardsEligibilityInfoCreator()
        }
    }

    // subType defaults to SubType.UNKNOWN only when JSON omits it. In a parcel the name is always
    // written, so this default never applies on the read side.
    @JsonClass(generateAdapter = true)
    data class RewardsEligibilityBalance(
        val subType: SubType = SubType.UNKNOWN,
        val balanceToThreshold: BalanceToThresholdType
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Writes the subtype name and then hands the rest to the nested BalanceToThresholdType,
         * whose bytes follow directly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subType.name)
            balanceToThreshold.writeToParcel(parcel, flags)
        }

        class RewardsEligibilityBalanceCreator : Parcelable.Creator<RewardsEligibilityBalance> {
            /**
             * Reads the name first and then lets BalanceToThresholdType's creator consume its flag
             * and value, matching writeToParcel's order.
             */
            override fun createFromParcel(parcel: Parcel): RewardsEligibilityBalance {
                return RewardsEligibilityBalance(
                    SubType.valueOf(parcel.readString()!!),
                    BalanceToThresholdType.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RewardsEligibilityBalance?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardsEligibilityBalance> = RewardsEligibilityBalanceCreator()
        }
    }

    // Both properties are optional. displayValue relies on Parcel.writeString accepting null and
    // readString returning it. The Double needs an explicit presence flag because Parcel has no
    // nullable double.
    @JsonClass(generateAdapter = true)
    data class BalanceToThresholdType(
        val displayValue: String? = null,
        val value: Double? = null
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * displayValue needs no flag, because writeString and readString already carry null
         * through on their own.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(displayValue)

            // Example: value = 4.5 writes 1 then 4.5, while value = null writes only 0. When the
            // creator sees 0 it reads no double, so nothing is left unread.
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            }
        }

        class BalanceToThresholdTypeCreator : Parcelable.Creator<BalanceToThresholdType> {
            override fun createFromParcel(parcel: Parcel): BalanceToThresholdType {
                // The ternary reads the flag first and calls readDouble only when the flag is
                // nonzero, mirroring the branch in writeToParcel.
                return BalanceToThresholdType(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<BalanceToThresholdType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BalanceToThresholdType> = BalanceToThresholdTypeCreator()
        }
    }

    // Only type, description and imageUrl are required. The nullable strings go straight through
    // writeString and readString, whereas the nullable Frequency and Boolean each carry a presence
    // flag because they are not written as plain strings.
    @JsonClass(generateAdapter = true)
    data class PaymentInstallmentPlan(
        val type: InstallmentType,
        val description: String,
        val termsUrl: String?,
        val imageUrl: String,
        val monthlyPayment: String?,
        val termLength: String?,
        val frequency: Frequency?,
        val payment: String?,
        val isZeroAPR: Boolean?
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * The sequence is type name, five strings, frequency flag plus optional name, payment, and
         * the isZeroAPR flag plus optional value. The creator must follow it exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(description)
            // termsUrl, monthlyPayment, termLength and payment may be null. readString returns
            // null for them, so the creator reads these without !!, unlike description and
            // imageUrl.
            parcel.writeString(termsUrl)
            parcel.writeString(imageUrl)
            parcel.writeString(monthlyPayment)
            parcel.writeString(termLength)

            // Frequency is written by name only when present. Without the flag, a null would have
            // to be told apart from a real name during read.
            if (frequency == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(frequency.name)
            }

            parcel.writeString(payment)

            // A nullable Boolean takes up to two ints: null writes 0; false writes 1, 0; true
            // writes 1, 1. The creator's matching expression turns the second int back into a
            // Boolean.
            if (isZeroAPR == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (isZeroAPR) 1 else 0)
            }
        }

        class PaymentInstallmentPlanCreator : Parcelable.Creator<PaymentInstallmentPlan> {
            override fun createFromParcel(parcel: Parcel): PaymentInstallmentPlan {
                // Kotlin evaluates arguments left to right, so each readString and readInt call
                // consumes the next value in exactly the order writeToParcel produced them.
                return PaymentInstallmentPlan(
                    InstallmentType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Frequency.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentInstallmentPlan?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentInstallmentPlan> = PaymentInstallmentPlanCreator()
        }
    }

    // lastFour is nullable and goes through writeString directly. cardType defaults to UNKNOWN for
    // JSON, but the parcel always writes a name, so any constant survives the round trip.
    @JsonClass(generateAdapter = true)
    data class OnePay(
        val paymentPreferenceId: String,
        val paymentType: PaymentType,
        val lastFour: String? = null,
        val isSelectable: Boolean = false,
        val cardType: CardType2 = CardType2.UNKNOWN
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Order is id, payment type name, lastFour, selectable flag, card type name; the creator
         * reads the same five values in sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(paymentPreferenceId)
            parcel.writeString(paymentType.name)
            parcel.writeString(lastFour)
            // isSelectable is encoded as 1 or 0, and the creator treats any nonzero int as true.
            parcel.writeInt(if (isSelectable) 1 else 0)
            parcel.writeString(cardType.name)
        }

        class OnePayCreator : Parcelable.Creator<OnePay> {
            override fun createFromParcel(parcel: Parcel): OnePay {
                // paymentPreferenceId and both enum names are unwrapped or parsed without a
                // fallback, so a null or unknown name throws rather than falling back to the JSON
                // defaults.
                return OnePay(
                    parcel.readString()!!,
                    PaymentType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    CardType2.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<OnePay?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnePay> = OnePayCreator()
        }
    }



    // Returns 0 like the nested types, so no file descriptors are flagged for this parcel.
    override fun describeContents(): Int = 0

    // Writes the fields in constructor order, and the creator below depends on that exact
    // sequence. Adding a property means adding both a write here and a read at the same position
    // there; otherwise every later field is read from the wrong offset.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // minimumThreshold and the other non-null rows are written without a flag, so the creator
        // calls their CREATOR unconditionally at the matching position.
        minimumThreshold.writeToParcel(parcel, flags)

        // A nullable object gets 0 (absent, nothing else written) or 1 followed by the object's
        // own bytes. Every nullable object below follows this pattern.
        if (balanceToMinimumThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            balanceToMinimumThreshold.writeToParcel(parcel, flags)
        }

        subtotal.writeToParcel(parcel, flags)

        if (installationCharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            installationCharges.writeToParcel(parcel, flags)
        }

        grandTotal.writeToParcel(parcel, flags)

        // A non-null list writes its size and then each element. An empty list writes just 0, and
        // the creator's List(size) rebuilds it as an empty list.
        parcel.writeInt(fees.size)
        fees.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        parcel.writeInt(sellerFeeDetails.size)
        sellerFeeDetails.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        parcel.writeInt(fulfillmentSavings.size)
        fulfillmentSavings.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        parcel.writeInt(taxDetails.size)
        taxDetails.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        // discounts is a nullable list, so a presence flag comes before the size and keeps null
        // distinct from empty. Example: null writes 0; emptyList() writes 1, 0; two rows write 1,
        // 2 and then both rows.
        if (discounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discounts.size)
            discounts.forEach { parcelable ->
                parcelable.writeToParcel(parcel, flags)
            }
        }

        taxTotal.writeToParcel(parcel, flags)

        if (belowMinimumFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            belowMinimumFee.writeToParcel(parcel, flags)
        }

        if (authorizationAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorizationAmount.writeToParcel(parcel, flags)
        }

        // Non-null booleans become 1 or 0, and the creator reads any nonzero value as true.
        parcel.writeInt(if (hasGrandTotalChanged) 1 else 0)

        if (otcDeliveryBenefit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otcDeliveryBenefit.writeToParcel(parcel, flags)
        }

        // totalItemQuantity is a raw int with no flag and is read back with a plain readInt at the
        // same position.
        parcel.writeInt(totalItemQuantity)

        if (ebtSnapMaxEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ebtSnapMaxEligible.writeToParcel(parcel, flags)
        }

        if (ebtCashMaxEligible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ebtCashMaxEligible.writeToParcel(parcel, flags)
        }

        if (orderAdjustmentDebit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderAdjustmentDebit.writeToParcel(parcel, flags)
        }

        if (weightDebit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            weightDebit.writeToParcel(parcel, flags)
        }

        if (prescriptionDebitTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prescriptionDebitTotal.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (hasAmountUnallocated) 1 else 0)

        // The flag is checked against affirmDetails, but the write below goes one level down to
        // its message.
        if (affirmDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This skips affirmDetails.writeToParcel, yet the bytes are identical because that
            // method does only this call. The creator therefore reads them correctly with
            // CheckoutAffirmDetails.CREATOR.
            affirmDetails.affirmMessage.writeToParcel(parcel, flags)
        }

        if (paypal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paypal.writeToParcel(parcel, flags)
        }

        // hadMinThresholdFeeDuringPCCreation is a nullable Boolean, so it uses the same
        // flag-then-value pair as isZeroAPR: null writes 0; false writes 1, 0; true writes 1, 1.
        if (hadMinThresholdFeeDuringPCCreation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hadMinThresholdFeeDuringPCCreation) 1 else 0)
        }

        if (totalRewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalRewards.writeToParcel(parcel, flags)
        }

        if (rewardsEligibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewardsEligibility.writeToParcel(parcel, flags)
        }

        if (savedPriceSubTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedPriceSubTotal.writeToParcel(parcel, flags)
        }

        if (originalSubTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalSubTotal.writeToParcel(parcel, flags)
        }

        if (totalPriceSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPriceSavings.writeToParcel(parcel, flags)
        }

        if (membershipFee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            membershipFee.writeToParcel(parcel, flags)
        }

        // rewardsEligibilityBalance is non-null, so it has no flag. Each element writes its
        // subtype name followed by its BalanceToThresholdType.
        parcel.writeInt(rewardsEligibilityBalance.size)
        rewardsEligibilityBalance.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        if (memberSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            memberSavings.writeToParcel(parcel, flags)
        }

        if (otherSavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otherSavings.writeToParcel(parcel, flags)
        }

        if (originalGrandTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalGrandTotal.writeToParcel(parcel, flags)
        }

        // eligibleInstallmentPlans is nullable like discounts, so it carries a flag, then the
        // size, then each plan.
        if (eligibleInstallmentPlans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eligibleInstallmentPlans.size)
            eligibleInstallmentPlans.forEach { parcelable ->
                parcelable.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(savings.size)
        savings.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        if (regulatoryFeeTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regulatoryFeeTotal.writeToParcel(parcel, flags)
        }

        if (shipPriceBelowThreshold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipPriceBelowThreshold.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (shouldDisplayThresholdBar) 1 else 0)

        if (thresholdOrderTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thresholdOrderTotal.writeToParcel(parcel, flags)
        }

        // feeThresholdMessagingDetails follows the same nullable-list pattern: a flag, then the
        // size, then each element.
        if (feeThresholdMessagingDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feeThresholdMessagingDetails.size)
            feeThresholdMessagingDetails.forEach { parcelable ->
                parcelable.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(if (isEBTEligibleBasket) 1 else 0)

        if (onePay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            onePay.writeToParcel(parcel, flags)
        }

        // savingsGrandTotal is non-null and has no flag, matching the unconditional PriceDetailRow
        // read at the same position in the creator.
        savingsGrandTotal.writeToParcel(parcel, flags)

        // maxTotalOrderLimit and the next boolean are plain ints, so they must stay adjacent in
        // the same order on the read side.
        parcel.writeInt(maxTotalOrderLimit)

        parcel.writeInt(if (eligibleForIncrementalAuth) 1 else 0)

        if (tempAdjustedTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tempAdjustedTotal.writeToParcel(parcel, flags)
        }

        parcel.writeInt(itemizedSavings.size)
        itemizedSavings.forEach { parcelable ->
            parcelable.writeToParcel(parcel, flags)
        }

        // promotionalSubTotal is written last. A new property must either go after it here and
        // after the matching read in the creator, or be inserted at the same index in both.
        if (promotionalSubTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            promotionalSubTotal.writeToParcel(parcel, flags)
        }
    }

    // Rebuilds PriceDetails by passing every property as a positional constructor argument, each
    // one read from the parcel at the point where writeToParcel wrote it.
    class PriceDetailsCreator : Parcelable.Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            // The arguments are positional, not named, and Kotlin evaluates them left to right, so
            // the parcel is read in the order listed. The list must line up with both the
            // constructor's parameter order and writeToParcel.
            return PriceDetails(
                Price.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    // A 0 flag means writeToParcel wrote nothing else for this field, so the
                    // reader moves straight on to the next value.
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },
                PriceDetailRow.CREATOR.createFromParcel(parcel),

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },
                PriceDetailRow.CREATOR.createFromParcel(parcel),

                List(parcel.readInt()) { PriceDetailRow.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { SellerFeeDetails.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { PriceDetailRow.CREATOR.createFromParcel(parcel) },
                List(parcel.readInt()) { PriceDetailRow.CREATOR.createFromParcel(parcel) },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // For a nullable list the flag is read first and then the size. List(size)
                    // calls the lambda for indexes 0 upward, so elements come back in the order
                    // they were written.
                    List(parcel.readInt()) { PriceDetailRow.CREATOR.createFromParcel(parcel) }
                },
                PriceDetailRow.CREATOR.createFromParcel(parcel),

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                parcel.readInt() != 0,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                parcel.readInt(),

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                parcel.readInt() != 0,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Consumes the AffirmMessage bytes that writeToParcel emitted for
                    // affirmDetails and wraps them again.
                    CheckoutAffirmDetails.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    CheckoutPaypalBillingAgreementDetails.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the second int of the nullable Boolean pair, and any nonzero value
                    // becomes true.
                    parcel.readInt() != 0
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    RewardsDetails.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    RewardsEligibilityInfo.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                List(parcel.readInt()) { RewardsEligibilityBalance.CREATOR.createFromParcel(parcel) },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each plan's own creator reads its flagged frequency and isZeroAPR, so the
                    // count read just before must equal the number of plans written.
                    List(parcel.readInt()) { PaymentInstallmentPlan.CREATOR.createFromParcel(parcel) }
                },

                List(parcel.readInt()) { PriceDetailRow.CREATOR.createFromParcel(parcel) },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                parcel.readInt() != 0,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Same flag, size and elements sequence as the write of
                    // feeThresholdMessagingDetails.
                    List(parcel.readInt()) { FeeThresholdMessagingDetails.CREATOR.createFromParcel(parcel) }
                },

                parcel.readInt() != 0,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    OnePay.CREATOR.createFromParcel(parcel)
                },

                PriceDetailRow.CREATOR.createFromParcel(parcel),

                parcel.readInt(),

                parcel.readInt() != 0,

                if (parcel.readInt() == 0) {
                    null
                } else {
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                },

                List(parcel.readInt()) { PriceDetailRow.CREATOR.createFromParcel(parcel) },

                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the last read, so a reader that stops early or a writer that adds
                    // trailing data leaves bytes that the next parcel consumer would see.
                    PriceDetailRow.CREATOR.createFromParcel(parcel)
                }

            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed arrays.
         */
        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposes the outer creator the same way as the nested types, so the framework can
         * unparcel PriceDetails.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDetails> = PriceDetailsCreator()
    }
}
