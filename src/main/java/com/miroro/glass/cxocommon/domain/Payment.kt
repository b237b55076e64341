/*
 * Holds one payment method's details and moves it between Android components as a Parcelable.
 * writeToParcel emits each property in declaration order, and the creator rebuilds the object by
 * reading the same sequence, relying on Kotlin evaluating constructor arguments left to right.
 * Nullable values get an int marker first (0 for null, 1 for present), booleans travel as ints and
 * enums as their names. Nested objects and lists use their own parcel code. Any change to the
 * order or encoding on one side must be mirrored on the other.
 */
package com.miroro.glass.cxocommon.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import cxo.fulfillment.CardType2
import cxo.fulfillment.PaymentType
import java.util.ArrayList
import auth.otpauth.ParcelableListHelper
import app.util.parcel.ParcelListWriter

/**
 * Most properties have defaults, so callers can build a partial instance, but the parcel format
 * still writes every property whether it holds a default or not.
 */
data class Payment(
    val id: String = "",
    val paymentType: PaymentType = PaymentType.UNKNOWN,
    val cardType: CardType2 = CardType2.UNKNOWN,
    val lastFour: String = "",
    val isDefault: Boolean? = false,
    val cvvRequired: Boolean = false,
    val preferenceId: String? = null,
    val expiryMonth: String? = null,
    val expiryYear: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val amountPaid: Double = 0.0,
    val maxAmountPaid: Double? = null,
    val cardImage: String? = null,
    val isLinkedCard: Boolean? = null,
    val isSynchronyToken: Boolean = false,
    val fundingProgram: String? = null,
    val isAllocatedForSubstitutions: Boolean = false,
    val instrumentMetaData: InstrumentMetaDataType? = null,
    val paymentReward: PaymentReward? = null,
    val capOneReward: CapOneReward? = null,
    val installmentOptions: List<InstallmentsPaymentOption>? = null,
    val installmentDetails: List<InstallmentsPaymentDetails>? = null,
    val nonInstallmentsPaymentDetails: NonInstallmentsPaymentDetails?=null,
    val twoFactorAuthenticationUrl: String? = null,
    val remainingBalance: Price? = null,
    val isShared: Boolean = false,
    val paymentParentId: String? = null,
    val walletTransactionDetails: WalletTransactionDetails?= null,
    val allocationBreakDown: List<AllocationBreakDown>?=null,
    val sellerInfoBreakDown: List<SellerInfoBreakDown>?=null,
    val externalWalletId: String? = null,
    val isPayWithPointsEligible: Boolean = false
): Parcelable {
    // The order of writes here is the wire format: createFromParcel reads in exactly this
    // sequence, so one missing or extra write shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(paymentType.name)
        parcel.writeString(cardType.name)
        parcel.writeString(lastFour)
        // A nullable Boolean needs up to two ints to keep its three states: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0.
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) { 1 } else { 0 })
        }
        parcel.writeInt(if (cvvRequired) { 1 } else { 0 })
        parcel.writeString(preferenceId)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        // amountPaid is non-null, so it is written bare, with no marker.
        parcel.writeDouble(amountPaid)
        // Example: maxAmountPaid 12.5 writes 1 and then the double 12.5, while null writes only 0,
        // so the reader must check the marker before reading a double.
        if (maxAmountPaid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxAmountPaid)
        }
        parcel.writeString(cardImage)
        if (isLinkedCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLinkedCard) { 1 } else { 0 })
        }
        parcel.writeInt(if (isSynchronyToken) { 1 } else { 0 })
        parcel.writeString(fundingProgram)
        parcel.writeInt(if (isAllocatedForSubstitutions) { 1 } else { 0 })
        // Nested objects are written inline after a 1 marker. Their own writeToParcel decides how
        // many values follow, and the matching creator must consume exactly that many.
        if (instrumentMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            instrumentMetaData.writeToParcel(parcel, flags)
        }
        if (paymentReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentReward.writeToParcel(parcel, flags)
        }
        if (capOneReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            capOneReward.writeToParcel(parcel, flags)
        }
        if (installmentOptions == null) {
            parcel.writeInt(0)
        } else {
            // For each list, createFromParcel expects a non-zero marker and then an element count
            // before the elements, so writeList's output must match that layout. The iterator it
            // returns then drives the per-element writes.
            var iterator=ParcelListWriter.writeList(parcel,1,installmentOptions)
            while (true){
                if (!iterator.hasNext()) {
                    break
                } else {
                    // Elements are written with the outer flags and with no per-element null
                    // marker, matching the non-null element type of the list.
                    iterator.next().writeToParcel(parcel, flags)
                }
            }
        }
        if (installmentDetails == null) {
            parcel.writeInt(0)
        } else {
            // Same list layout as installmentOptions. An empty list still takes this non-null
            // branch, so it is read back as an empty list rather than null.
            var iterator=ParcelListWriter.writeList(parcel,1,installmentDetails)
            while (true){
                if (!iterator.hasNext()) {
                    break
                } else {
                    iterator.next().writeToParcel(parcel, flags)
                }
            }
        }
        if (nonInstallmentsPaymentDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nonInstallmentsPaymentDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(twoFactorAuthenticationUrl)
        if (remainingBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            remainingBalance.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isShared) { 1 } else { 0 })
        parcel.writeString(paymentParentId)
        if (walletTransactionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            walletTransactionDetails.writeToParcel(parcel, flags)
        }
        if (allocationBreakDown == null) {
            parcel.writeInt(0)
        } else {
            var iterator=ParcelListWriter.writeList(parcel,1,allocationBreakDown)
            while (true){
                if (!iterator.hasNext()) {
                    break
                } else {
                    iterator.next().writeToParcel(parcel, flags)
                }
            }
        }
        if (sellerInfoBreakDown == null) {
            parcel.writeInt(0)
        } else {
            var iterator=ParcelListWriter.writeList(parcel,1,sellerInfoBreakDown)
            while (true){
                if (!iterator.hasNext()) {
                    break
                } else {
                    iterator.next().writeToParcel(parcel, flags)
                }
            }
        }
        // These are the last two values written; they must stay last because the reader consumes
        // them at the end of its argument list.
        parcel.writeString(externalWalletId)
        parcel.writeInt(if (isPayWithPointsEligible) { 1 } else { 0 })
    }

    // Returns 0, so no special contents such as file descriptors are flagged.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }

            // Each argument is one read, taken in constructor-parameter order, so the argument
            // list doubles as the field layout. The !! calls throw if id, either enum name or
            // lastFour comes back null, and valueOf throws for a name its enum does not define.
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(
                        parcel.readString()!!,
                        PaymentType.valueOf(parcel.readString()!!),
                        CardType2.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() !=0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else InstrumentMetaDataType.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else PaymentReward.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcelableCreator<CapOneReward>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<InstallmentsPaymentOption>(size).also { arrayList->
                                var index=0
                                // The loop relies on readIntoList returning the next index and
                                // stops only when the index equals the count read just before, so
                                // a count of 0 ends the loop at once and yields an empty list.
                                while (true) {
                                    if (index==size) {
                                        break
                                    } else {
                                        index=ParcelableListHelper.readIntoList(InstallmentsPaymentOption.CREATOR,parcel,arrayList,index,1)
                                    }
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<InstallmentsPaymentDetails>(size).also { arrayList->
                                var index=0
                                // Same read pattern as installmentOptions but with
                                // InstallmentsPaymentDetails.CREATOR, so the element type must
                                // match what writeToParcel wrote at this position.
                                while (true) {
                                    if (index==size) {
                                        break
                                    } else {
                                        index=ParcelableListHelper.readIntoList(InstallmentsPaymentDetails.CREATOR,parcel,arrayList,index,1)
                                    }
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else NonInstallmentsPaymentDetails.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcelableCreator<WalletTransactionDetails>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<AllocationBreakDown>(size).also { arrayList->
                                var index=0
                                // The AllocationBreakDown list is read after
                                // walletTransactionDetails, matching the write order.
                                while (true) {
                                    if (index==size) {
                                        break
                                    } else {
                                        index=ParcelableListHelper.readIntoList(AllocationBreakDown.CREATOR,parcel,arrayList,index,1)
                                    }
                                }
                            }
                        },
                        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<SellerInfoBreakDown>(size).also { arrayList->
                                var index=0
                                while (true) {
                                    if (index==size) {
                                        break
                                    } else {
                                        // SellerInfoBreakDown's creator comes from
                                        // parcelableCreator rather than a CREATOR field; either
                                        // way it must read exactly what the element's
                                        // writeToParcel wrote.
                                        index=ParcelableListHelper.readIntoList(parcelableCreator<SellerInfoBreakDown>(),parcel,arrayList,index,1)
                                    }
                                }
                            }
                        },
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }
        }
    }
}
