/*
 * Holds promotion discount data decoded by Moshi, with the JSON keys state, min and type renamed
 * to Kotlin properties. The raw state text is converted to a PromoDiscountState only when
 * stateLazy is first read.
 */
package com.miroro.glass.tempo.shared.model.support.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.miroro.glass.featuretemposhared.orchestration.graphql.generated.type.PromoDiscountState

@JsonClass(generateAdapter = true)
data class PromoDiscount(
    val discountEligible: Boolean = false,
    val discountEligibleVariantPresent: Boolean = false,
    val promotionId: String? = null,
    val promoOffer: String? = null,
    @Json(name = "state") val _state: String? = null,
    val discount: Double? = null,
    val maxPerTxn: Int? = 0,
    val maxPerOrder: Int? = 0,
    @Json(name = "min") val minQuantity: Int? = null,
    val awardValue: Double? = null,
    @Json(name = "type") val promoType: String? = null,
    val showOtherEligibleItemsCTA: Boolean? = null,
) {
    // Case-insensitive match of the raw state string; null when no constant matches
    val stateLazy: Lazy<PromoDiscountState?> = lazy {
        // Evaluated once, on the first access of stateLazy.value, and a null _state matches
        // nothing; the data-class equals and hashCode ignore this property.
        PromoDiscountState.values().find { it.name.equals(_state, true) }
    }
}
