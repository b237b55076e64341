/*
 * Holds the homepage booking-slot banner data as an immutable value that Moshi can read from JSON
 * and Android can pass inside a Parcel.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.BannerType
import cxo.fulfillment.FulfillmentOption
import cxo.fulfillment.I18nSlotExpiryText
import cxo.fulfillment.I18nSubTitle
import cxo.fulfillment.I18nTitle
import kotlinx.parcelize.Parcelize

/**
 * The three plain text properties default to an empty string and every other property defaults to
 * null, so a key missing from JSON takes these defaults.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class HomepageBookslotDetails(
    val title: String? = "",
    val subTitle: String? = "",
    val expiryText: String? = "",
    val slotExpiryText: String? = null,
    val expiryTime: String? = null,
    val bannerType: BannerType? = null,
    val fulfillmentOption: FulfillmentOption? = null,
    val weeklyReservationFulfillmentDetails: WeeklyReservationFulfillmentDetails? = null,
    val i18nTitle: I18nTitle? = null,
    val i18nSubTitle: I18nSubTitle? = null,
    val i18nSlotExpiryText: I18nSlotExpiryText? = null
) : Parcelable
