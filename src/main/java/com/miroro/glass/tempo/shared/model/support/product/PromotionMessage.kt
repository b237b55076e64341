package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import promotions.BadgeStyle
import promotions.PromotionType
import java.io.Serializable

/**
 * Unknown type or badge strings are kept as raw text, and the enum views below convert them on
 * demand.
 */
@JsonClass(generateAdapter = true)
data class PromotionMessage(
    @Json(name = "type") val typeString: String? = null,
    val message: String? = null,
    val specialMessage: String? = null,
    val popupMessage: String? = null,
    val expiryDateMessage: String? = null,
    val limitMessage: String? = null,
    val bundledDisplayName: String? = null,
    val badgeTitle: String? = null,
    val badgeBackgroundColor: String? = null,
    val badgeTextColor: String? = null,
    @Json(name = "badgeStyleId") val badgeStyleIdString: String? = null
) : Serializable {

    /**
     * Provides a safe type-converted value of the type string.
     *
     * @return A `PromotionType` enum value or `null` if the string
     *         doesn't match any enum value
     **/
    val typeEnum: PromotionType? by lazy {
        // The name is matched against enum names ignoring case, so "bogo" and "BOGO" give the same
        // value. A string with no match yields null rather than throwing.
        typeString?.let { name ->
            PromotionType.values().firstOrNull { name.equals(it.name, true) }
        }
    }

    /**
     * Provides a safe type-converted value for badge style ID.
     *
     * @return A `BadgeStyle` enum value or `null` if the string doesn't match any enum value
     */
    val badgeStyleEnum: BadgeStyle? by lazy {
        // Matching is case-insensitive like typeEnum. An unknown or absent style id gives null.
        badgeStyleIdString?.let { styleId ->
            BadgeStyle.values().firstOrNull { styleId.equals(it.name, true) }
        }
    }
}
