/*
 * Holds three optional price strings. It is read from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable.
 */
package com.miroro.glass.registry.api

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class SubscriptionPrice(
    val priceString: String? = null,
    val downPaymentString: String? = null,
    val subscriptionString: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel. Nulls round-trip because
     * readString returns the null that writeString stored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(priceString)
        writeString(downPaymentString)
        writeString(subscriptionString)
    }

    class SubscriptionPriceCreator() : Parcelable.Creator<SubscriptionPrice> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPrice {
            return SubscriptionPrice(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SubscriptionPrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable framework looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPrice> = SubscriptionPriceCreator()
    }
}
