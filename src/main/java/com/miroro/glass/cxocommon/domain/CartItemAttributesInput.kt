/*
 * Declares parcelable, Moshi-serializable attribute groups for a cart item, each optional and null
 * by default, with type defaulting to LineItemType.UNKNOWN.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import cxo.fulfillment.LineItemType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, and JsonClass asks Moshi for a generated adapter
 * honouring these defaults.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CartItemAttributesInput(
    val membershipItemAttributes: MembershipItemAttributesInput? = null,
    val cakeItemAttributes: LineItemAttributes.CakeItemAttributes? = null,
    val flowerItemAttributes: LineItemAttributes.FlowerItemAttributes? = null,
    val tireItemAttributes: LineItemAttributes.TireItemAttributes? = null,
    val membershipItemsAttributes: LineItemAttributes.MembershipItemAttributes? = null,
    val type: LineItemType = LineItemType.UNKNOWN
) : Parcelable
