/*
 * Abstract badge base that stores __typename with the shared fields. Its private primary
 * constructor is reached only through two secondary constructors, each of which fixes the type
 * name, and three lazy properties map strings to enums by case-insensitive name.
 */
package com.miroro.glass.tempo.shared.model.support.product

import badges.DefaultStoreOptions
import badges.OtpViewModel
import badges.RewardModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import customtag.IdentityStateCollector

@JsonClass(generateAdapter = true)
abstract class BadgeInterface private constructor(
    @Json(name = "__typename") val _typeName: String, val id: String, val key: String, val text: String?, val rank: Int?, val type: String?,
    // common optional fields
    val bundleId: String?, @Json(name = "styleId") flagStyleId: String?
) {
    /**
     * Sets the type name to PreviouslyPurchasedBadge and leaves bundleId and styleId null; its
     * parameters take type before rank but pass them on in the primary order.
     */
    constructor(
        id: String, key: String, text: String?, type: String?, rank: Int?
    ) : this("PreviouslyPurchasedBadge", id, key, text, rank, type, null, null)

    /**
     * Used by BaseBadge; sets the type name to BaseBadge and keeps bundleId and styleId.
     */
    constructor(
        id: String, key: String, text: String?, rank: Int?, type: String?, bundleId: String?, styleId: String?
    ) : this("BaseBadge", id, key, text, rank, type, bundleId, styleId)

    /**
     * Falls back to OtpViewModel.BaseBadge, whereas idEnum and keyEnum fall back to UNKNOWN.
     */
    val typeNameEnum by lazy { OtpViewModel.values().find { it.name.equals(_typeName, ignoreCase = true) } ?: OtpViewModel.BaseBadge }
    val idEnum by lazy { RewardModel.values().find { it.name.equals(id, ignoreCase = true) } ?: RewardModel.UNKNOWN }
    val keyEnum by lazy { DefaultStoreOptions.values().find { it.name.equals(key, ignoreCase = true) } ?: DefaultStoreOptions.UNKNOWN }

    init {
        // the flag style is looked up but the match is not kept
        if (flagStyleId != null) {
            IdentityStateCollector.values().find { it.name.equals(flagStyleId, ignoreCase = true) }
        }
    }
}
