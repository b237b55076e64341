/*
 * Holds a customer's payment state (capability flags, a preference ID, optional WIC data, banners,
 * link status, wallet ID and payment-method metadata) and copies it across Android process
 * boundaries through a hand-written Parcel format. The Parcel format is positional: writeToParcel
 * and CREATOR.createFromParcel must visit the fields in exactly the same order, since nothing in
 * the stream names them. Booleans travel as ints, enums as their names, and each nullable object
 * or list is preceded by an int presence flag. JSON conversion is handled separately by the
 * generated Moshi adapter.
 */
package com.miroro.glass.cxocommon.domain

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import cxo.OnePayLinkStatus
import cxo.PaymentBanner

@JsonClass(generateAdapter = true)
data class PaymentData(
    val hasCapOne: Boolean = false,
    val isCapOneLinked: Boolean = false,
    val showCapOneBanner: Boolean = false,
    val hasCreditCard: Boolean = false,
    val hasEBT: Boolean = false,
    val wplusNoBenefitBanner: Boolean = false,
    val hasBenefitMembership: Boolean = false,
    val membershipPaymentPreferenceID: String = "",
    val wic: WicPaymentData? = null,
    val banners: List<PaymentBanner>? = null,
    val onePayLinkStatusMap: OnePayLinkStatus = OnePayLinkStatus.NOTLINKED,
    val oneWalletId: String? = null,
    val paymentMethodMetaData: List<PaymentMethodItem>? = null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (hasCapOne) 1 else 0)
        parcel.writeInt(if (isCapOneLinked) 1 else 0)
        parcel.writeInt(if (showCapOneBanner) 1 else 0)
        parcel.writeInt(if (hasCreditCard) 1 else 0)
        parcel.writeInt(if (hasEBT) 1 else 0)
        parcel.writeInt(if (wplusNoBenefitBanner) 1 else 0)
        parcel.writeInt(if (hasBenefitMembership) 1 else 0)
        // This value is non-null, so the reader can use !! on it; changing it to nullable would
        // need the reader changed too.
        parcel.writeString(membershipPaymentPreferenceID)
        // The flag lets the reader decide whether to call WicPaymentData.createFromParcel at all;
        // without it, a null wic could not be told apart from WIC fields.
        if (wic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wic?.writeToParcel(parcel, flags)
        }
        // Lists are written as a presence flag, then the size, then the items.
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            banners.map {
                // Banners are stored by enum name, and the reader rebuilds them with valueOf,
                // which throws if an entry has been renamed or removed between write and read.
                parcel.writeString(it.name)
            }
        }
        parcel.writeString(onePayLinkStatusMap.name)
        // oneWalletId is the only nullable string and is written without a presence flag, relying
        // on Parcel's own null string support.
        parcel.writeString(oneWalletId)
        if (paymentMethodMetaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethodMetaData.size)
            paymentMethodMetaData.map {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Example: banners of two entries is read as flag 1, size 2, then two names; the reader takes
     * the flag, then the size, then that many strings.
     */
    companion object CREATOR : Parcelable.Creator<PaymentData> {
        override fun createFromParcel(parcel: Parcel): PaymentData {
            return PaymentData(
                hasCapOne = parcel.readInt() != 0,
                isCapOneLinked = parcel.readInt() != 0,
                showCapOneBanner = parcel.readInt() != 0,
                hasCreditCard = parcel.readInt() != 0,
                hasEBT = parcel.readInt() != 0,
                wplusNoBenefitBanner = parcel.readInt() != 0,
                hasBenefitMembership = parcel.readInt() != 0,
                membershipPaymentPreferenceID = parcel.readString()!!,
                wic = if (parcel.readInt() == 0) {
                    null
                } else {
                    WicPaymentData.createFromParcel(parcel)
                },
                banners = if (parcel.readInt() == 0) {
                    null
                } else {
                    (0 until parcel.readInt()).map {
                        PaymentBanner.valueOf(parcel.readString()!!)
                    }
                },
                onePayLinkStatusMap = OnePayLinkStatus.valueOf(parcel.readString()!!),
                oneWalletId = parcel.readString(),
                paymentMethodMetaData = if (parcel.readInt() == 0) {
                    null
                } else {
                    (0 until parcel.readInt()).map {
                        PaymentMethodItem.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<PaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
