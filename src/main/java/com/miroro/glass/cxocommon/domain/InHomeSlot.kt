/*
 * Describes one fulfillment slot as an immutable value that can travel between Android components
 * as a Parcelable and be read from or written to JSON by Moshi. Every property has a default, so a
 * slot can be built from partial data. Only accessPointId, fulfillmentOption, fulfillmentType and
 * supportedTimeZone are non-null.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.FulfillmentOption
import fulfillment.FulfillmentType
import fulfillment.NodeAccessType
import cxo.fulfillment.SlotIndicator
import kotlinx.parcelize.Parcelize

/**
 * The JSON adapter calls this constructor positionally, so any reorder, addition or removal here
 * must be matched in its fromJson call. Several neighbouring properties share the type String?, so
 * a swap would still compile.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class InHomeSlot(
    val accessPointId: String = "",
    val fulfillmentOption: FulfillmentOption = FulfillmentOption.UNKNOWN,
    val fulfillmentType: FulfillmentType = FulfillmentType.UNKNOWN,
    val price: SlotPrice? = null,
    val serviceProvider: ServiceProvider? = null,
    val slotMetadata: String? = "",
    val supportedTimeZone: String = "",
    val startTime: String? = null,
    val id: String? = "",
    val allowedAmendTime: String? = null,
    val available: Boolean? = false,
    val isAlcoholRestricted: Boolean? = false,
    val ineligibleItemCount: Int? = 0,
    val pharmacyIneligibleItemCount: Int? = 0,
    val serviceType: String? = null,
    val isVulnerable: Boolean? = false,
    val slotExpiryTime: String? = "",
    val slotIndicator: SlotIndicator? = SlotIndicator.UNKNOWN,
    val endTime: String? = null,
    val nodeAccessType: NodeAccessType? = NodeAccessType.UNKNOWN,
    val isPrimary: Boolean? = false,
) : Parcelable
