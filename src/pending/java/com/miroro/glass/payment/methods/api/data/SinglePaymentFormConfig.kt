/*
 * Bundles the settings for a single payment form and moves them through a Parcel as one flat
 * sequence of ints and strings. writeToParcel and createFromParcel form a fixed protocol in which
 * each field sits at the same position on both sides, so adding, removing or reordering a field on
 * one side alone shifts every later read. The nested address, analytics and benefit-error objects
 * delegate to their own writers and CREATORs and advance the same parcel position.
 */
package com.miroro.glass.payment.methods.api.data

import android.os.Parcel
import android.os.Parcelable
import paymenterrors.CustomErrorType
import paymentmethods.PaymentMethodType

data class SinglePaymentFormConfig(
    val allowedPaymentMethodTypes: List<PaymentMethodType>,
    val showSaveCardCta: Boolean,
    val showLearnMore: Boolean,
    val saveViewState: Boolean,
    val cardMaxReached: Map<PaymentMethodType, Int>,
    val deliveryAddress: BillingAddress?,
    val analyticsConfig: SinglePaymentFormAnalyticsConfig?,
    val isSpfFirstTimeBuyerEnabled: Boolean,
    val isPayByBankAndCheckoutEnrollmentEnabled: Boolean,
    val allowsPayByBank: Boolean,
    val customErrors: Map<CustomErrorType, String>,
    val isOtherWaysToPayDisabled: Boolean,
    val showOnePaySignupBanner: Boolean,
    val showOnePayReconnectBanner: Boolean,
    val cashbackAmount: String,
    val spendAmount: String,
    val isOnePayLearnMoreEnabled: Boolean,
    val isOnePayCreditEnabled: Boolean,
    val cashBackWalmartPlus: String,
    val isPayByBankEligible: Boolean,
    val benefitError: BenefitError?,
    val showFormTitle: Boolean,
    val showPrivacyNoticeCTA: Boolean,
    val saveButtonText: Int?,
    val hasOpenLoopCards: Boolean,
    val hasOnePayCard: Boolean,
    val relinkOnePayEnabled: Boolean,
    val isOnePayWalletRebrand: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists and maps are written as a count and then their entries. For two allowed types the
        // parcel holds 2 followed by two constant names, and the reader builds a List of size 2
        // from them.
        parcel.writeInt(allowedPaymentMethodTypes.size)
        allowedPaymentMethodTypes.forEach { parcel.writeString(it.name) }
        // Booleans are encoded as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (showSaveCardCta) 1 else 0)
        parcel.writeInt(if (showLearnMore) 1 else 0)
        parcel.writeInt(if (saveViewState) 1 else 0)
        // Each map entry is written as the enum name followed by its limit. The map's iteration
        // order sets the entry order, which the reader keeps by collecting into a LinkedHashMap.
        parcel.writeInt(cardMaxReached.size)
        cardMaxReached.forEach { (type, max) ->
            parcel.writeString(type.name)
            parcel.writeInt(max)
        }
        // Nullable objects get a presence flag first. When the object is null only the 0 is
        // written, so the reader must check the flag before calling the nested CREATOR, or it
        // would read into the next field's slots.
        parcel.writeInt(if (deliveryAddress == null) 0 else 1)
        deliveryAddress?.writeToParcel(parcel, flags)
        parcel.writeInt(if (analyticsConfig == null) 0 else 1)
        analyticsConfig?.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSpfFirstTimeBuyerEnabled) 1 else 0)
        parcel.writeInt(if (isPayByBankAndCheckoutEnrollmentEnabled) 1 else 0)
        parcel.writeInt(if (allowsPayByBank) 1 else 0)
        parcel.writeInt(customErrors.size)
        customErrors.forEach { (type, message) ->
            parcel.writeString(type.name)
            parcel.writeString(message)
        }
        parcel.writeInt(if (isOtherWaysToPayDisabled) 1 else 0)
        parcel.writeInt(if (showOnePaySignupBanner) 1 else 0)
        parcel.writeInt(if (showOnePayReconnectBanner) 1 else 0)
        // These strings are non-null fields, so the reader applies !! and expects a string in each
        // of these slots.
        parcel.writeString(cashbackAmount)
        parcel.writeString(spendAmount)
        parcel.writeInt(if (isOnePayLearnMoreEnabled) 1 else 0)
        parcel.writeInt(if (isOnePayCreditEnabled) 1 else 0)
        parcel.writeString(cashBackWalmartPlus)
        parcel.writeInt(if (isPayByBankEligible) 1 else 0)
        parcel.writeInt(if (benefitError == null) 0 else 1)
        benefitError?.writeToParcel(parcel, flags)
        parcel.writeInt(if (showFormTitle) 1 else 0)
        parcel.writeInt(if (showPrivacyNoticeCTA) 1 else 0)
        // The nullable Int is written as a flag and then the value, because a bare int slot cannot
        // mark absence. For 5 the parcel gets 1 then 5, and for null it gets only 0.
        parcel.writeInt(if (saveButtonText == null) 0 else 1)
        saveButtonText?.let { parcel.writeInt(it) }
        parcel.writeInt(if (hasOpenLoopCards) 1 else 0)
        parcel.writeInt(if (hasOnePayCard) 1 else 0)
        parcel.writeInt(if (relinkOnePayEnabled) 1 else 0)
        // This flag is the final slot, so a field appended to the class must be written after it
        // and read as the last constructor argument.
        parcel.writeInt(if (isOnePayWalletRebrand) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SinglePaymentFormConfig> = object : Parcelable.Creator<SinglePaymentFormConfig> {
            override fun createFromParcel(parcel: Parcel): SinglePaymentFormConfig? {
                // The constructor arguments are positional and Kotlin evaluates them left to
                // right, so each readInt or readString consumes the next slot in the order the
                // writer produced. Their order must mirror writeToParcel exactly.
                return SinglePaymentFormConfig(
                    List(parcel.readInt()) { PaymentMethodType.valueOf(parcel.readString()!!) },
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    (0 until parcel.readInt()).associateTo(LinkedHashMap<PaymentMethodType, Int>()) {
                        // The key name is read before the limit, matching the name-then-int order
                        // of the writer.
                        PaymentMethodType.valueOf(parcel.readString()!!) to parcel.readInt()
                    },
                    if (parcel.readInt() == 0) null else BillingAddress.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SinglePaymentFormAnalyticsConfig.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    (0 until parcel.readInt()).associateTo(LinkedHashMap<CustomErrorType, String>()) {
                        // valueOf throws if a stored name is not a constant of CustomErrorType,
                        // and !! throws if the message slot holds null.
                        CustomErrorType.valueOf(parcel.readString()!!) to parcel.readString()!!
                    },
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) null else BenefitError.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true,
                    if (parcel.readInt() == 0) false else true
                )
            }

            // Returns an array of the requested size with every element null, for the Parcelable
            // framework to fill.
            override fun newArray(size: Int): Array<SinglePaymentFormConfig?>? {
                return arrayOfNulls<SinglePaymentFormConfig>(size)
            }
        }
    }
}
